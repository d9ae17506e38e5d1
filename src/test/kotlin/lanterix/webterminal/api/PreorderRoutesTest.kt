/*
 * Checks that a pre-order is refused until a pre-order printer is set, and that it is then
 * printed, listed, uploaded to the back office and cancelled. start launches the TicketPrinter
 * process on a free port with a temp job folder, and it turns on CRM pre-orders in the back office
 * data before the server starts and the register shift opens. received polls the back office data
 * file for uploads, and printed jobs are read from the job folder.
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

/** C12: a pre-order printed at the ticket-printer stand-in; BG1: it reaches the back office. */
@Config(instrumentedPackages = ["stubs.preorder"])
@RunWith(RobolectricTestRunner::class)
class PreorderRoutesTest {
    private lateinit var backOffice: BackOfficeStandIn
    private lateinit var register: Process
    private lateinit var printer: Process
    private val jobs: File = Files.createTempDirectory("printer-jobs").toFile()
    private val printerPort = ServerSocket(0).use { it.localPort }
    private val server = WTRestServer()

    @Before
    fun start() {
        printer = ProcessBuilder("java", "stubs/printer/TicketPrinter.java", "$printerPort", jobs.path).redirectErrorStream(true).start()
        printer.inputStream.bufferedReader().readLine()
        // The sale place's table scheme takes pre-orders from the CRM, so they are uploaded.
        backOffice = BackOfficeStandIn { text, _ -> text.replace("\"wlcrmPreorderAvailable\": false", "\"wlcrmPreorderAvailable\": true") }
        server.start()
        register = signInWithOpenRegister()
    }

    @After
    fun stop() {
        server.stop()
        backOffice.close()
        register.destroy()
        printer.destroy()
    }

    /** Waits (at most 20 s) until the back office has received [part]. */
    private fun received(part: String) {
        // Only the text after the first "received" key is searched, so matches elsewhere in the
        // data don't count, and substringAfter returns the whole text when the key is missing; 200
        // tries 100 ms apart make the 20 s limit.
        repeat(200) { if (backOffice.data.readText().substringAfter("\"received\"").contains(part)) return; Thread.sleep(100) }
        throw AssertionError(backOffice.data.readText().substringAfter("\"received\""))
    }

    @Test
    fun preorderPrintedUploadedAndCancelled() {
        val id = orderWithTwoBorscht()
        val off = rest("/v1/preorder/$id", "{\"guestIdxes\":[0]}", "PUT")
        // With no preorderSetting yet, the route answers 400 with
        // PreorderNotUseSettingConflictException.
        assertEquals(400 to "{\"source\":\"preorders\",\"reason\":\"PreorderNotUseSettingConflictException\"}", off)
        rest("/v1/devices/kds", "{\"name\":\"Bar\",\"model\":\"TM-T20II\",\"deviceAddress\":{\"ip\":\"localhost\",\"port\":$printerPort}," +
            "\"deviceType\":\"PRINTER\",\"deviceDescription\":{\"manufacturer\":\"EPSON\",\"model\":\"TM-T20II\",\"receiptLineLength\":48," +
            "\"codePage\":17,\"charset\":\"cp866\"},\"deviceId\":\"escpos-1\",\"mac\":\"escpos-1\"}", "PUT")
        rest("/v1/application/preorderSetting", "{\"printerSetting\":\"USE_WITH_PRINTING\",\"deviceId\":\"escpos-1\"}")

        // The pre-order of guest 0 is printed and listed; a second one for the same guest is refused.
        val made = rest("/v1/preorder/$id", "{\"guestIdxes\":[0]}", "PUT").second
        // The sum of 700.0 is the order's two Borscht at 350 each.
        assertTrue(made, made.contains("\"status\":\"Created\"") && made.contains("\"sum\":700.0"))
        // The first "id" in the response is taken as the pre-order's id.
        val preorder = Regex("\"id\":\"([^\"]+)\"").find(made)!!.groupValues[1]
        val precheck = File(jobs, "job-1.txt").readText()
        // In the pattern, " +" means one or more spaces, so 350.00 and 700.00 may be padded apart,
        // and "Borscht *" allows trailing spaces.
        assertTrue(precheck, precheck.startsWith("ПРЕЧЕК") && Regex("Borscht *\n2 x 350.00 +700.00\n").containsMatchIn(precheck))
        // A second pre-order for guest 0 answers 400.
        assertEquals(400, rest("/v1/preorder/$id", "{\"guestIdxes\":[0]}", "PUT").first)
        assertTrue(rest("/v1/preorder/getActualCreated").second.contains(preorder))
        received("\"id\":\"$preorder\"")

        // Cancelled, it leaves the list and its cancellation is uploaded too; it can't be cancelled twice.
        assertEquals(200 to "{\"items\":[]}", rest("/v1/preorder/cancel/$preorder", "{\"cancellationReason\":\"Guest left\"}"))
        // Cancelling a pre-order that is already cancelled answers 400.
        assertEquals(400, rest("/v1/preorder/cancel/$preorder", "{\"cancellationReason\":\"Guest left\"}").first)
        // The upload of the cancellation is looked for in the same received section, with its
        // status and reason.
        received("\"status\":\"Cancelled\",\"cancellationReason\":\"Guest left\"")
    }
}
