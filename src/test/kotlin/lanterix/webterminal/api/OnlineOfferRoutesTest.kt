/*
 * Takes two online offers from the back office through the onlineOfferOrder routes, with two
 * separate Java processes: OnlineInterface, which serves a copy of a seed data file, and
 * TicketPrinter, which writes jobs into a temp folder. start launches both on free ports and waits
 * for each one's first output line. It then points the back office data at the OnlineInterface
 * port before the server starts and the register shift opens. The test accepts and ships one
 * offer, prints its courier receipt and declines the other, and it polls the effects that arrive
 * later from files with waitFor.
 */
package lanterix.webterminal.api

import java.io.File
import java.net.ServerSocket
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

/** B8 the online-offer inbox, C11 an offer accepted, shipped and its courier receipt printed, BG3 a declined offer. */
@Config(instrumentedPackages = ["stubs.onlineoffer"])
@RunWith(RobolectricTestRunner::class)
class OnlineOfferRoutesTest {
    private lateinit var backOffice: BackOfficeStandIn
    private lateinit var register: Process
    private lateinit var printer: Process
    private lateinit var onlineInterface: Process
    /**
     * Each test instance gets a fresh temp folder, so copyTo in start never meets an existing
     * crm.json.
     */
    private val crmData: File = Files.createTempDirectory("crm").resolve("crm.json").toFile()
    private val jobs: File = Files.createTempDirectory("printer-jobs").toFile()
    /**
     * A free port is found by binding port 0 and closing the socket, and the printer process binds
     * that port in start.
     */
    private val printerPort = ServerSocket(0).use { it.localPort }
    private val server = WTRestServer()

    @Before
    fun start() {
        val crmPort = ServerSocket(0).use { it.localPort }
        File("stubs/onlineinterface/data.json").copyTo(crmData)
        onlineInterface = ProcessBuilder("java", "stubs/onlineinterface/OnlineInterface.java", "$crmPort", crmData.path)
            .redirectErrorStream(true).start()
        // Blocks until the process writes its first line of output, with stderr merged in by
        // redirectErrorStream.
        onlineInterface.inputStream.bufferedReader().readLine()
        printer = ProcessBuilder("java", "stubs/printer/TicketPrinter.java", "$printerPort", jobs.path).redirectErrorStream(true).start()
        printer.inputStream.bufferedReader().readLine()
        backOffice = BackOfficeStandIn { text, _ -> text.replace("http://localhost:8090", "http://localhost:$crmPort") }
        server.start()
        register = signInWithOpenRegister()
    }

    @After
    fun stop() {
        server.stop()
        backOffice.close()
        register.destroy()
        printer.destroy()
        onlineInterface.destroy()
    }

    /** Waits (at most 20 s) until [file] holds [part]. */
    private fun waitFor(file: File, part: String) {
        // 200 tries 100 ms apart give the 20 s limit; the file is read again on each try, and its
        // whole text becomes the failure message.
        repeat(200) { if (file.readText().contains(part)) return; Thread.sleep(100) }
        throw AssertionError(file.readText())
    }

    /**
     * comment is a raw JSON fragment placed before the closing brace, so with
     * ,"cancellationComment":"Out of borscht" the body becomes
     * {"onlineOfferId":"offer-2","cancellationComment":"Out of borscht"}.
     */
    private fun offer(path: String, id: String, method: String = "POST", comment: String = "") =
        rest("/v1/orders/onlineOfferOrder$path", "{\"onlineOfferId\":\"$id\"$comment}", method)

    @Test
    fun acceptShipPrintAndDecline() {
        // B8: both offers of the back office are in the inbox.
        val inbox = rest("/v1/onlineOffers").second
        assertTrue(inbox, inbox.contains("\"refId\":\"offer-1\"") && inbox.contains("\"refId\":\"offer-2\""))
        assertTrue(rest("/v1/onlineOffers/offer-1").second.contains("D-101"))

        // C11: accepted, the offer becomes an order, once.
        val order = offer("", "offer-1", "PUT").second
        assertTrue(order, order.contains("\"number\":\"D-101\"") && order.contains("\"onlineOfferId\":\"offer-1\"") &&
            order.contains("\"name\":\"Borscht\""))
        // Accepting the same offer again answers 400 with the OrderAlreadyExists reason, and the
        // Pair comparison checks the status and the body exactly.
        assertEquals(400 to "{\"source\":\"OnlineOfferService\",\"reason\":\"OrderAlreadyExists\"}", offer("", "offer-1", "PUT"))
        // Ready to ship: its items are ready and the back office learns the offer is completed.
        assertTrue(offer("/readyToTransfer", "offer-1").second.contains("\"status\":\"READY\""))
        waitFor(backOffice.data, "\"wlPreOrderStatus\":\"COMPLETED\",\"ownerRefId\":\"T-0001\"")
        // The courier's receipt prints on the printer chosen for it.
        rest("/v1/devices/kds", "{\"name\":\"Bar\",\"model\":\"TM-T20II\",\"deviceAddress\":{\"ip\":\"localhost\",\"port\":$printerPort}," +
            "\"deviceType\":\"PRINTER\",\"deviceDescription\":{\"manufacturer\":\"EPSON\",\"model\":\"TM-T20II\",\"receiptLineLength\":48," +
            "\"codePage\":17,\"charset\":\"cp866\"},\"deviceId\":\"escpos-1\",\"mac\":\"escpos-1\"}", "PUT")
        // The courier receipt setting names escpos-1, the device id registered just above.
        rest("/v1/application/courierReceiptSetting", "{\"printerSetting\":\"USE_WITH_PRINTING\",\"deviceId\":\"escpos-1\"}")
        assertTrue(offer("/printCourier", "offer-1").second.contains("\"courierCheckPrinted\":true"))
        // The printer's first job is read as soon as printCourier answers, with no wait.
        assertTrue(File(jobs, "job-1.txt").readText().contains("ДОСТАВКА"))

        // The other offer is declined: it leaves the inbox, and BG3 declines it at the online store and the back office.
        assertEquals(200, offer("/cancel", "offer-2", "PUT", ",\"cancellationComment\":\"Out of borscht\"").first)
        // The second decline carries no comment fragment and is refused with
        // OnlineOfferAlreadyDeclined.
        assertEquals(400 to "{\"source\":\"OnlineOfferService\",\"reason\":\"OnlineOfferAlreadyDeclined\"}", offer("/cancel", "offer-2", "PUT"))
        assertTrue(!rest("/v1/onlineOffers").second.contains("offer-2"))
        // The OnlineInterface process records the decline in its copy of the data file, which is
        // polled here.
        waitFor(crmData, "\"declinedOffers\":[{\"guid\":\"offer-2\",\"comment\":\"Out of borscht\"}]")
        waitFor(backOffice.data, "\"refId\":\"offer-2\",\"offerStatus\":\"canceled\",\"paystatus\":\"NEW\",\"cancellationaccepted\":true")
    }
}
