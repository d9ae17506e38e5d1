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
import kotlin.concurrent.thread

/**
 * /v1/devices/realPos through the REST server at a card terminal stand-in of stubs/ on the port the app tells its
 * driver by, with the register's shift open (OpenRegister.kt) and the printer stand-in for the terminal's slips.
 */
abstract class CardTerminalRoutes(private val source: String, protected val port: Int, protected val deviceId: String) {
    private lateinit var backOffice: BackOfficeStandIn
    protected lateinit var terminal: Process
    protected lateinit var printer: StandIn
    private lateinit var register: Process
    private val server = WTRestServer()
    protected val json = ObjectMapper()

    @Before
    fun start() {
        backOffice = BackOfficeStandIn()
        terminal = ProcessBuilder("java", "stubs/$source", "$port").redirectErrorStream(true).start()
        val lines = terminal.inputStream.bufferedReader()
        lines.readLine()
        thread(isDaemon = true) { lines.forEachLine { println("terminal: $it") } }
        printer = StandIn("printer/TicketPrinter.java")
        server.start()
        register = signInWithOpenRegister()
    }

    @After
    fun stop() {
        server.stop()
        backOffice.close()
        terminal.destroy()
        printer.close()
        register.destroy()
    }

    protected fun pos(path: String, body: String? = null, method: String = if (body == null) "GET" else "POST") =
        rest("/v1/devices/realPos$path", body, method)

    /** The terminal found at its port, registered and activated for organization 1, printing on the printer stand-in. */
    protected fun register() {
        val found = pos("/findByIpAddress/${deviceId.substringBefore('-').uppercase()}", "{\"ip\":\"localhost\",\"port\":$port}").second
        assertTrue(found, found.contains("\"deviceId\":\"$deviceId\""))
        pos("", json.readTree(found)["device"].toString(), "PUT")
        assertTrue(pos("/$deviceId/activate", "{\"organizationId\":1}").second.contains("\"status\":\"ACTIVE\""))
        rest("/v1/devices/kds", "{\"name\":\"Bar\",\"model\":\"TM-T20II\",\"deviceAddress\":{\"ip\":\"localhost\",\"port\":${printer.port}}," +
            "\"deviceType\":\"PRINTER\",\"deviceDescription\":{\"manufacturer\":\"EPSON\",\"model\":\"TM-T20II\",\"receiptLineLength\":48," +
            "\"codePage\":17,\"charset\":\"cp866\"},\"deviceId\":\"bar\",\"mac\":\"bar\"}", "PUT")
        pos("/$deviceId", "{\"enabled\":true,\"printSetting\":\"USE_WITH_PRINTING\",\"printerDeviceId\":\"bar\"}")
    }

    protected fun printed() = printer.folder.listFiles { f -> f.name.endsWith(".txt") }!!.joinToString("\n") { it.readText() }

    protected fun cardPayment(order: String, value: String) = rest("/v1/orders/$order/transactions/payment",
        "{\"paymentTypeId\":2,\"value\":$value,\"posDeviceId\":\"$deviceId\",\"guestTransactionInfo\":{\"selectedGuestIdxes\":[0],\"selectedGuestsTotalSum\":$value}}", "PUT")

    /**
     * An order of two borscht paid by card at the terminal, a refund of 100 by the payment's RRN and code, the payment
     * cancelled, the X report with them printed; a declined payment gives [declined]; the Z report printed; the
     * terminal stopped, a ping gives noConnection.
     */
    protected fun payRefundCancelReport(slip: String, declined: String) {
        register()
        val order = orderWithTwoBorscht()
        val paid = cardPayment(order, "700").second
        assertTrue(paid, paid.contains("\"posPayment\":{\"deviceId\":\"$deviceId\""))
        val payment = json.readTree(pos("/posPayments?deviceId=$deviceId").second)["items"].single()
        printer.waitFor { printed().contains("$slip PAYMENT") }
        val refund = "{\"amount\":100,\"authorizationCode\":\"${payment["authorizationCode"].asText()}\",\"rrn\":\"${payment["rrn"].asText()}\"}"
        assertEquals(200 to "{\"status\":true}", pos("/$deviceId/refund", refund))
        assertTrue(pos("/posPayments/${payment["id"].asText()}/cancel", "{}").second.contains("\"status\":\"CANCELLED\""))
        printer.waitFor { printed().contains("$slip CANCEL") }
        assertTrue(rest("/v1/orders/$order").second.contains("\"paymentTransactions\":[]"))
        assertEquals(200 to "{\"status\":true}", pos("/$deviceId/report", "{}"))
        printer.waitFor { printed().contains("X-ОТЧЕТ") && printed().contains("REFUND") }
        // The stand-in declines kopecks 13.
        assertEquals(400 to "{\"source\":\"posDriver\",\"reason\":\"deviceError\",\"description\":\"$declined\"}", cardPayment(order, "10.13"))
        val closed = pos("/$deviceId/close", "{}").second
        assertTrue(closed, Regex("\"lastCloseShiftTime\":\"[0-9-]+T").containsMatchIn(closed))
        printer.waitFor { printed().contains("Z-ОТЧЕТ") }
        terminal.destroy()
        terminal.waitFor()
        assertEquals(400 to "{\"source\":\"posDriver\",\"reason\":\"noConnection\"}", pos("/$deviceId/ping", "{}"))
    }
}
