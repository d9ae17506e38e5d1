/*
 * Pays an order in cash on a register run as the AtolKkm Java process, then checks the fiscal
 * documents that process writes into a temp folder. start launches the register on a free port
 * with serial 00106 and that folder, and it starts the server. Each test then calls paidOrder with
 * its own device id to sign in, register, activate and open a shift, and to create and pay a
 * one-Borscht order. One test closes the order with a receipt, prints a copy and returns it. The
 * other closes the order while the register reports no paper and then resumes printing.
 */
package lanterix.webterminal.api

import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import lanterix.webterminal.BackOfficeStandIn
import lanterix.webterminal.WTRestServer
import lanterix.webterminal.rest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** C7, C8 and E4 through a real register: an order paid in cash gets its fiscal receipt from the ATOL stand-in. */
@Config(instrumentedPackages = ["stubs.atolorder"])
@RunWith(RobolectricTestRunner::class)
class RealKkmOrderTest {
    private lateinit var backOffice: BackOfficeStandIn
    private lateinit var register: Process
    /**
     * The register's documents are read back from this folder as doc-<number>.txt files.
     */
    private val documents: File = Files.createTempDirectory("atol").toFile()
    private var registerPort = 0
    private val server = WTRestServer()

    @Before
    fun start() {
        backOffice = BackOfficeStandIn()
        registerPort = ServerSocket(0).use { it.localPort }
        // The serial passed here matches the serialNumber that paidOrder registers.
        register = ProcessBuilder("java", "stubs/atol/AtolKkm.java", "$registerPort", "00106", documents.path)
            .redirectErrorStream(true).start()
        register.inputStream.bufferedReader().readLine()
        server.start()
    }

    @After
    fun stop() {
        server.stop()
        backOffice.close()
        register.destroy()
    }

    private fun call(path: String, body: String? = null, method: String = "POST") = rest("/v1$path", body, method)

    /**
     * Opens a new connection to the register's port for each command, sends one line and returns
     * the first line of the reply; the tests send paperOut and paperIn this way.
     */
    private fun registerLine(line: String) = Socket("localhost", registerPort).use {
        it.getOutputStream().write("$line\n".toByteArray())
        it.getInputStream().bufferedReader().readLine()
    }

    /** A signed-in cashier with an open shift on the register and an order of one borscht paid in cash: the order id. */
    private fun paidOrder(device: String): String {
        signIn()
        call("/devices/realKkm", "{\"type\":\"ATOL\",\"model\":\"АТОЛ 30Ф\",\"serialNumber\":\"00106\",\"firmwareVersion\":\"5.8.100\"," +
            "\"dateTime\":\"2024-01-01T10:00:00Z\",\"deviceId\":\"$device\",\"deviceAddress\":{\"ip\":\"localhost\",\"port\":$registerPort}}", "PUT")
        call("/devices/realKkm/$device/activate", "{\"organizationId\":1}")
        call("/devices/realKkm/$device/open", "{}")
        val order = call("/orders", "{\"organizationId\":1,\"guestCount\":1,\"tableId\":1}", "PUT").second
        // When the response has no id, the failure carries the whole body.
        val id = Regex("\"id\":\"([^\"]+)\"").find(order)?.groupValues?.get(1) ?: throw AssertionError(order)
        call("/orders/$id/items", "{\"id\":\"i1\",\"guestIdx\":0,\"salePlaceId\":1,\"course\":\"NOT_SPECIFIED\",\"quantity\":1," +
            "\"cookingPlaceId\":1,\"product\":{\"id\":11,\"name\":\"Borscht\",\"price\":350,\"minPrice\":null,\"taxValue\":20,\"sellingType\":\"WHOLE\"}}", "PUT")
        // Payment type 1 covers the whole 350 for guest 0, the order's only guest.
        val paid = call("/orders/$id/transactions/payment", "{\"paymentTypeId\":1,\"value\":350," +
            "\"guestTransactionInfo\":{\"selectedGuestIdxes\":[0],\"selectedGuestsTotalSum\":350}}", "PUT")
        assertEquals(paid.second, 200, paid.first)
        return id
    }

    private val receipt = "{\"printerSettings\":\"USE_WITH_PRINTING\",\"selectedGuestIdxes\":[0]}"

    @Test
    fun payCloseAndReturn() {
        val id = paidOrder("atol-c7")
        // C7: the receipt is printed by the register; its number comes back with the closed order.
        val closed = call("/orders/$id/transactions/receipt", receipt, "PUT")
        // The closed order carries document number 2, the same number as the doc-2.txt file
        // checked next.
        assertTrue(closed.second, closed.second.contains("\"status\":\"COMPLETED\"") && closed.second.contains("\"documentNumber\":2"))
        assertTrue(File(documents, "doc-2.txt").readText().let { it.startsWith("ПРИХОД") && it.contains("Borscht 350") })
        // The drawer holds the single cash payment of 350.
        assertEquals(200 to "{\"amount\":350.00}", call("/devices/realKkm/atol-c7/encashment", method = "GET"))
        // C8: a copy of the last receipt, printed again by the register.
        assertEquals(200, call("/orders/$id/lastCopy", "{}").first)
        // The copy is written to its own file, which starts with the copy header followed by the
        // header of the original receipt.
        assertTrue(File(documents, "doc-2-copy.txt").readText().startsWith("КОПИЯ\nПРИХОД"))
        // C8: the return receipt takes the cash back out of the drawer.
        val returned = call("/orders/$id/return", "{\"printerSettings\":\"USE_WITH_PRINTING\",\"guestIdxes\":[0]}")
        assertEquals(returned.second, 200, returned.first)
        assertTrue(File(documents, "doc-3.txt").readText().startsWith("ВОЗВРАТ ПРИХОДА"))
        // After the return the drawer is back to 0.00: 350 went in and 350 came out.
        assertEquals(200 to "{\"amount\":0.00}", call("/devices/realKkm/atol-c7/encashment", method = "GET"))
    }

    @Test
    fun stuckPrintIsContinued() {
        val id = paidOrder("atol-e4")
        // E4: out of paper, the receipt closes on the register but waits to be printed.
        registerLine("paperOut")
        val closed = call("/orders/$id/transactions/receipt", receipt, "PUT")
        assertTrue(closed.second, closed.second.contains("\"documentNumber\":2"))
        // With paper out, the receipt already has its number but no document file yet.
        assertTrue(!File(documents, "doc-2.txt").exists())
        // The order is selected again before the continueOrder calls.
        call("/orders/$id/select", "{}")
        // While the paper is still out, continuing reports noPaper.
        val noPaper = call("/devices/realKkm/atol-e4/continueOrder", "{}")
        assertTrue("$noPaper", noPaper.second.contains("noPaper"))
        registerLine("paperIn")
        assertEquals(200, call("/devices/realKkm/atol-e4/continueOrder", "{}").first)
        // After paperIn, continuing writes doc-2.txt.
        assertTrue(File(documents, "doc-2.txt").readText().startsWith("ПРИХОД"))
        assertEquals(200, call("/devices/realKkm/atol-e4/cancelOrder", "{}").first)
    }
}
