package lanterix.webterminal.api

import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.WebSocket
import java.util.Collections
import java.util.concurrent.CompletionStage
import lanterix.webterminal.BackOfficeStandIn
import lanterix.webterminal.ServiceLocator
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

/** BG12: an order with an alcohol dish closed and returned on a virtual KKM gives DocsInBox tasks, their queue shown on :8191. */
@Config(instrumentedPackages = ["stubs.docsinbox"])
@RunWith(RobolectricTestRunner::class)
class DocsInBoxTaskTest {
    private lateinit var backOffice: BackOfficeStandIn
    private lateinit var printer: StandIn
    private lateinit var docsInBox: StandIn
    private val server = WTRestServer()

    @Before
    fun start() {
        // Organisation 1 has a DocsInBox key; the borscht is sold as imported alcohol with its EGAIS nomenclature.
        backOffice = BackOfficeStandIn { text, _ ->
            text.replace("\"docsInBox\": null", "\"docsInBox\": {\"apiKey\": \"dxbx-key\"}")
                .replaceFirst("\"sellingType\": \"WHOLE\"", "\"sellingType\": \"ALCOHOLIMPART\"")
                .replaceFirst("\"nomenclatureGuid\": null", "\"nomenclatureGuid\": \"guid-11\"")
        }
        printer = StandIn("printer/TicketPrinter.java")
        docsInBox = StandIn("docsinbox/DocsInBox.java")
        server.start()
    }

    @After
    fun stop() {
        server.stop()
        backOffice.close()
        printer.close()
        docsInBox.close()
    }

    @Test
    fun closeAndReturnTasksReachDocsInBox() {
        signInWithVirtualRegister(printer.port)
        ServiceLocator.applicationState().overriddenDocsInBoxURI = "http://localhost:${docsInBox.port}"
        val id = orderWithTwoBorscht()
        val frames = Collections.synchronizedList(mutableListOf<String>())
        val socket = HttpClient.newHttpClient().newWebSocketBuilder().buildAsync(URI("ws://localhost:8191/tasks"), object : WebSocket.Listener {
            override fun onText(webSocket: WebSocket, data: CharSequence, last: Boolean): CompletionStage<*>? {
                frames += data.toString()
                return super.onText(webSocket, data, last)
            }
        }).join()
        payAndClose(id, 1, 700)
        rest("/v1/orders/$id/return", "{\"printerSettings\":\"USE_WITH_PRINTING\",\"guestIdxes\":[0]}")
        val requests = (1..2).map { File(docsInBox.folder, "request-$it.txt") }
        docsInBox.waitFor { requests[1].exists() && frames.last() == "[]" }
        socket.abort()
        // The close sends the receipt's alcohol with the organisation's key; the return names the same receipt.
        val close = requests[0].readText()
        val document = Regex("^POST /api/integration/egais/v2/orders/([^/]+)/close\ndxbx-key\n").find(close)?.groupValues?.get(1) ?: throw AssertionError(close)
        assertTrue(close, close.contains("\"nomenclatureId\":\"guid-11\"") && close.contains("\"quantity\":2"))
        assertEquals("PUT /api/integration/egais/v2/receipts/$document/return\ndxbx-key\n", requests[1].readText())
        // The queue as the WebSocket showed it: the tasks waiting, then none.
        assertTrue("$frames", frames.any { it.contains("{\"docsInBox\":{\"notProcessedChecks\":1},\"processing\":true") })
        // DocsInBox's QR code for the receipt is printed on the register's printer.
        printer.waitFor { printer.folder.listFiles()!!.any { it.name.endsWith(".bin") && it.readText(Charsets.ISO_8859_1).contains("https://check.egais.ru?id=$document") } }
    }
}
