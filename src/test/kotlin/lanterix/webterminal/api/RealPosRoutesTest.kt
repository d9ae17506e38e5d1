package lanterix.webterminal.api

import com.fasterxml.jackson.databind.ObjectMapper
import lanterix.webterminal.BackOfficeStandIn
import lanterix.webterminal.WTRestServer
import lanterix.webterminal.rest
import lanterix.webterminal.support.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * /v1/devices/realPos through the REST server, at the TTK terminal stand-in (stubs/ttk) on the TTK port, with a
 * signed-in cashier. Each job has its own sandbox (the app's repositories keep their database for the sandbox).
 */
abstract class RealPosRoutes {
    /**
     * Created in start() before the server starts, and closed in stop() after the server has
     * stopped.
     */
    private lateinit var backOffice: BackOfficeStandIn
    /**
     * Protected so a test can kill the terminal process to make it unreachable.
     */
    protected lateinit var terminal: Process
    protected lateinit var printer: StandIn
    private var register: StandIn? = null
    private val server = WTRestServer()
    /**
     * Parses route responses into Jackson trees, both to read single fields and to compare whole
     * nodes.
     */
    protected val json = ObjectMapper()

    @Before
    fun start() {
        backOffice = BackOfficeStandIn()
        // The app tells a TTK terminal by its port (8888).
        terminal = ProcessBuilder("java", "stubs/ttk/TtkTerminal.java", "8888").redirectErrorStream(true).start()
        // Blocks until the terminal process writes its first line, with errors merged into the
        // same stream, so the server starts only once the terminal has come up. If the process
        // ends with no output, readLine() returns null and setup carries on.
        terminal.inputStream.bufferedReader().readLine()
        printer = StandIn("printer/TicketPrinter.java")
        server.start()
        // Signing in is the last step, after the server has started.
        signIn()
    }

    @After
    fun stop() {
        server.stop()
        backOffice.close()
        terminal.destroy()
        printer.close()
        register?.close()
    }

    /**
     * Appends path to the realPos base and uses GET when there is no body and POST when there is
     * one, unless a method is given. For example, pos("/ping", body) posts to
     * /v1/devices/realPos/ping, and pos("") lists the collection. The result is rest()'s pair of
     * status code and body.
     */
    protected fun pos(path: String, body: String? = null, method: String = if (body == null) "GET" else "POST") =
        rest("/v1/devices/realPos$path", body, method)

    /** The terminal found at the TTK port, registered and activated for organization 1, printing on the printer stand-in. */
    protected fun register(): String {
        // Discovery at localhost:8888 returns a node whose "device" object the PUT below sends
        // back unchanged to register the terminal.
        val found = json.readTree(pos("/findByIpAddress/TTK", "{\"ip\":\"localhost\",\"port\":8888}").second)
        assertEquals("ttk-00012345", found["device"]["deviceId"].asText())
        // A newly registered terminal starts INACTIVE, and activating it for organization 1 turns
        // it ACTIVE.
        assertTrue(pos("", found["device"].toString(), "PUT").second.contains("\"status\":\"INACTIVE\""))
        assertTrue(pos("/ttk-00012345/activate", "{\"organizationId\":1}").second.contains("\"status\":\"ACTIVE\""))
        rest("/v1/devices/kds", "{\"name\":\"Bar\",\"model\":\"TM-T20II\",\"deviceAddress\":{\"ip\":\"localhost\",\"port\":${printer.port}}," +
            "\"deviceType\":\"PRINTER\",\"deviceDescription\":{\"manufacturer\":\"EPSON\",\"model\":\"TM-T20II\",\"receiptLineLength\":48," +
            "\"codePage\":17,\"charset\":\"cp866\"},\"deviceId\":\"bar\",\"mac\":\"bar\"}", "PUT")
        // Returns the body of the modify response so the caller can check the new name and status.
        return pos("/ttk-00012345", "{\"name\":\"Касса ТТК\",\"enabled\":true,\"printSetting\":\"USE_WITH_PRINTING\",\"printerDeviceId\":\"bar\"}").second
    }

    protected fun printed() = printer.folder.listFiles { f -> f.name.endsWith(".txt") }!!.joinToString("\n") { it.readText() }

    /** An order of one borscht on an open register shift (the ATOL stand-in), paid by card at the terminal: the order id. */
    protected fun cardPaidOrder(): String {
        // Kept in register so that stop() closes this extra process.
        val atol = StandIn("atol/AtolKkm.java").also { register = it }
        rest("/v1/devices/realKkm", "{\"type\":\"ATOL\",\"model\":\"АТОЛ 30Ф\",\"serialNumber\":\"00106\",\"firmwareVersion\":\"5.8.100\"," +
            "\"dateTime\":\"2024-01-01T10:00:00Z\",\"deviceId\":\"atol-00106\",\"deviceAddress\":{\"ip\":\"localhost\",\"port\":${atol.port}}}", "PUT")
        rest("/v1/devices/realKkm/atol-00106/activate", "{\"organizationId\":1}")
        // The register is registered, activated and has its shift opened before the order is
        // created.
        rest("/v1/devices/realKkm/atol-00106/open", "{}")
        val order = rest("/v1/orders", "{\"organizationId\":1,\"guestCount\":1,\"tableId\":1}", "PUT").second
        // Takes the first "id" string field in the order's body as the order id; if there is none,
        // the test fails with the body as its message.
        val id = Regex("\"id\":\"([^\"]+)\"").find(order)?.groupValues?.get(1) ?: throw AssertionError(order)
        rest("/v1/orders/$id/items", "{\"id\":\"i1\",\"guestIdx\":0,\"salePlaceId\":1,\"course\":\"NOT_SPECIFIED\",\"quantity\":1," +
            "\"cookingPlaceId\":1,\"product\":{\"id\":11,\"name\":\"Borscht\",\"price\":350,\"minPrice\":null,\"taxValue\":20,\"sellingType\":\"WHOLE\"}}", "PUT")
        // Pays the full 350 of the single item, so the payment matches the order total.
        val paid = cardPayment(id, "350")
        // The body is the assertion message; the payment must be bound to the terminal that
        // register() set up.
        assertTrue(paid.second, paid.second.contains("\"posPayment\":{\"deviceId\":\"ttk-00012345\""))
        return id
    }

    /**
     * value goes into the JSON unquoted, so "350" and "10.13" become numbers. The same figure is
     * sent as the selected guests' total for guest 0, with payment type 2 and the terminal's id.
     */
    protected fun cardPayment(order: String, value: String) = rest("/v1/orders/$order/transactions/payment",
        "{\"paymentTypeId\":2,\"value\":$value,\"posDeviceId\":\"ttk-00012345\",\"guestTransactionInfo\":{\"selectedGuestIdxes\":[0],\"selectedGuestsTotalSum\":$value}}", "PUT")
}

@Config(instrumentedPackages = ["stubs.ttk.e9"])
@RunWith(RobolectricTestRunner::class)
class RealPosRegisterTest : RealPosRoutes() {
    @Test
    fun `E9 a card terminal is registered, activated, modified, deactivated and removed`() {
        // register() returns the body of the modify call.
        val modified = register()
        assertTrue(modified, modified.contains("\"status\":\"ACTIVE\"") && modified.contains("\"name\":\"Касса ТТК\""))
        assertTrue(pos("").second.contains("\"printerDeviceId\":\"bar\""))
        // An active terminal is not removed; deactivated, it is.
        assertEquals(400, pos("/ttk-00012345", method = "DELETE").first)
        assertTrue(pos("/ttk-00012345/deactivate", "{}").second.contains("\"status\":\"INACTIVE\""))
        assertEquals(200, pos("/ttk-00012345", method = "DELETE").first)
        // After the delete the list must be empty, compared as the exact status and body.
        assertEquals(200 to "{\"items\":[]}", pos(""))
    }
}

@Config(instrumentedPackages = ["stubs.ttk.e10"])
@RunWith(RobolectricTestRunner::class)
class RealPosDiagnosticsTest : RealPosRoutes() {
    @Test
    fun `E10 the terminal answers at its address and by id, an unreachable one gives noConnection`() {
        // Ping and device info work by address, before the terminal is registered.
        assertEquals(200 to "{\"status\":true}", pos("/ping", "{\"ip\":\"localhost\",\"port\":8888}"))
        assertEquals(200 to "{\"deviceId\":\"ttk-00012345\",\"identifier\":\"00012345\"}", pos("/deviceInfo", "{\"ip\":\"localhost\",\"port\":8888}"))
        // The by-id routes below need the registered device.
        register()
        assertEquals(200 to "{\"status\":true}", pos("/ttk-00012345/ping", "{}"))
        // No payment has failed, so there is no unresolved task and both routes give the same 400
        // body.
        val noTask = "{\"source\":\"realPos\",\"reason\":\"unresolvedTaskNotFoundException\"}"
        assertEquals(400 to noTask, pos("/ttk-00012345/checkUnresolvedTask", "{}"))
        assertEquals(400 to noTask, pos("/ttk-00012345/emergencyCancel", "{}"))
        terminal.destroy()
        // Waits for the process to end before pinging, so the ping cannot reach a terminal that is
        // still shutting down.
        terminal.waitFor()
        // Once the terminal is gone, the error's source is the driver.
        assertEquals(400 to "{\"source\":\"posDriver\",\"reason\":\"noConnection\"}", pos("/ttk-00012345/ping", "{}"))
    }
}

@Config(instrumentedPackages = ["stubs.ttk.e11"])
@RunWith(RobolectricTestRunner::class)
class RealPosShiftTest : RealPosRoutes() {
    @Test
    fun `E11 the X report and the closed shift's Z report are printed`() {
        register()
        // The route answers at once but the print lands later, so the check polls the printer.
        assertEquals(200 to "{\"status\":true}", pos("/ttk-00012345/report", "{}"))
        printer.waitFor { printed().contains("X-ОТЧЕТ") }
        // The closed shift keeps its closing time.
        val closed = pos("/ttk-00012345/close", "{}").second
        // Matches only the date part of an ISO timestamp, up to the T, so the exact closing time
        // is not pinned.
        assertTrue(closed, Regex("\"lastCloseShiftTime\":\"[0-9-]+T").containsMatchIn(closed))
        printer.waitFor { printed().contains("Z-ОТЧЕТ") }
    }
}

@Config(instrumentedPackages = ["stubs.ttk.e12"])
@RunWith(RobolectricTestRunner::class)
class RealPosJournalTest : RealPosRoutes() {
    @Test
    fun `E12 the card payments journal, a slip copy, a refund and a cancel`() {
        register()
        val order = cardPaidOrder()
        // single() fails unless the card payment is the only entry in the journal.
        val payment = json.readTree(pos("/posPayments?deviceId=ttk-00012345").second)["items"].single()
        assertEquals("NEW", payment["status"].asText())
        val id = payment["id"].asText()
        val code = payment["authorizationCode"].asText()
        val rrn = payment["rrn"].asText()
        // The payment fetched by id must equal its journal entry, field by field.
        assertEquals(payment, json.readTree(pos("/posPayments/$id").second))
        // The slip (two copies) was printed with the payment; the copy prints it again.
        assertEquals(200 to "{\"status\":true}", pos("/posPayments/$id/copyPrint", "{}"))
        // Splitting on the slip heading gives one more piece than there are headings. So 5 pieces
        // means 4 slips: two printed with the payment and two by the copy.
        printer.waitFor { printed().split("ТТК PAYMENT").size == 5 }
        // A refund by the payment's RRN and code; one the terminal finds no payment for is declined.
        assertEquals(200 to "{\"status\":true}", pos("/ttk-00012345/refund", "{\"amount\":100,\"authorizationCode\":\"$code\",\"rrn\":\"$rrn\"}"))
        // An RRN of "1" matches no payment, so the terminal declines this refund.
        val declined = pos("/ttk-00012345/refund", "{\"amount\":100,\"authorizationCode\":\"$code\",\"rrn\":\"1\"}")
        assertEquals(400 to "{\"source\":\"posDriver\",\"reason\":\"operationDeclined\",\"description\":\"(14) ОПЕРАЦИЯ НЕ НАЙДЕНА\"}", declined)
        // Only the accepted refund of 100 is in the refund journal.
        assertEquals(100, json.readTree(pos("/posRefunds?deviceId=ttk-00012345").second)["items"].single()["amount"].asInt())
        // The cancel prints its slip and takes the payment off its order.
        assertTrue(pos("/posPayments/$id/cancel", "{}").second.contains("\"status\":\"CANCELLED\""))
        printer.waitFor { printed().contains("ТТК CANCEL") }
        assertTrue(rest("/v1/orders/$order").second.contains("\"paymentTransactions\":[]"))
        // The device's counters show 350 paid, the same 350 cancelled and 100 refunded.
        assertTrue(pos("/ttk-00012345").second.contains("\"sellCounters\":{\"payment\":350,\"cancel\":350.0,\"refund\":100}"))
    }
}

@Config(instrumentedPackages = ["stubs.ttk.c7"])
@RunWith(RobolectricTestRunner::class)
class CardPaymentOrderTest : RealPosRoutes() {
    @Test
    fun `C7 an order is paid by card at the terminal and closed with its receipt, a declined payment gives the code's error`() {
        register()
        val order = cardPaidOrder()
        // The stand-in declines kopecks 13: the code's error, and the device keeps the task until it is checked (E10).
        assertEquals(400 to "{\"source\":\"posDriver\",\"reason\":\"operationDeclined\",\"description\":\"(05) ОТКАЗАНО\"}", cardPayment(order, "10.13"))
        // After the declined payment the device holds an unresolved PAYMENT task.
        assertTrue(pos("/ttk-00012345").second.contains("\"unresolvedTask\":{\"mission\":\"PAYMENT\""))
        // Checking the task clears it.
        assertTrue(pos("/ttk-00012345/checkUnresolvedTask", "{}").second.contains("\"unresolvedTask\":null"))
        // The card payment is on the fiscal receipt that closes the order.
        val closed = rest("/v1/orders/$order/transactions/receipt", "{\"printerSettings\":\"USE_WITH_PRINTING\",\"selectedGuestIdxes\":[0]}", "PUT").second
        // The trailing comma in "totalCard":350, keeps the check from passing on a longer number
        // such as 3500.
        assertTrue(closed, closed.contains("\"status\":\"COMPLETED\"") && closed.contains("\"totalCard\":350,"))
    }
}
