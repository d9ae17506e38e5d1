/*
 * Starts OnlineInterface.java in its own JVM on a free port, over a private copy of its data.json.
 * The back office's 8090 address is rewritten to that port, and the REST server is started. The
 * test allocates and activates sale place 1, then finds a customer by phone and by card token. An
 * unknown token must give a 400 with the CRM error.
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

/** D1: /v1/crmCustomer through the REST server, at the online-interface stand-in the back office names. */
@Config(instrumentedPackages = ["stubs.onlineinterface"])
@RunWith(RobolectricTestRunner::class)
class CrmCustomerRoutesTest {
    private lateinit var backOffice: BackOfficeStandIn
    private lateinit var onlineInterface: Process
    private val server = WTRestServer()

    @Before
    fun start() {
        // Binding port 0 lets the system pick a free port; it is closed at once so the child
        // process can bind it.
        val crmPort = ServerSocket(0).use { it.localPort }
        val crmData = Files.createTempDirectory("crm").resolve("crm.json").toFile()
        // The data is copied into a new temporary folder, so the process works on its own file and
        // the one under stubs/ is left as it is.
        File("stubs/onlineinterface/data.json").copyTo(crmData)
        onlineInterface = ProcessBuilder("java", "stubs/onlineinterface/OnlineInterface.java", "$crmPort", crmData.path)
            .redirectErrorStream(true).start()
        // Blocks until the process prints its first line, so no request is sent before it has
        // started.
        onlineInterface.inputStream.bufferedReader().readLine()
        // The back office's online-interface entry, pointed at the stand-in's port.
        backOffice = BackOfficeStandIn { text, _ -> text.replace("http://localhost:8090", "http://localhost:$crmPort") }
        server.start()
    }

    @After
    fun stop() {
        // Shutdown runs in reverse of start-up: the REST server first, then the back office, then
        // the child process.
        server.stop()
        backOffice.close()
        onlineInterface.destroy()
    }

    private fun call(path: String, body: String? = null, password: String? = null) =
        rest("/v1$path", body, auth = password?.let { "demo:$it" })

    @Test
    fun findByPhoneGetByCardAndUnknownCard() {
        // The CRM routes are called only after allocation and activation of sale place 1; both
        // must answer 200 first.
        assertEquals(200, call("/application/allocate", password = "demo-secret").first)
        assertEquals(200, call("/application/activate", "{\"salePlaceId\":1}").first)
        val found = call("/crmCustomer/findCrmCustomersByContact?page=0&size=10", "{\"contactValue\":\"+79990001122\"}")
        assertEquals(200, found.first)
        assertTrue(found.second, found.second.contains("\"id\":\"c0ffee00-0000-4000-8000-000000000001\""))
        assertTrue(found.second, found.second.contains("\"lastName\":\"Petrova\""))
        // The token lookup answers with the customer id as a bare JSON string, quotes included.
        assertEquals(200 to "\"c0ffee00-0000-4000-8000-000000000001\"",
            call("/crmCustomer/getCrmCustomerIdByToken", "{\"tokenValue\":\"7770001\"}"))
        val unknown = call("/crmCustomer/getCrmCustomerIdByToken", "{\"tokenValue\":\"0000000\"}")
        // An unknown card: the online interface's error, as the controller's CRM error.
        assertEquals(400, unknown.first)
        assertTrue(unknown.second, unknown.second.contains("\"reason\":\"UnknownCrmCustomerException\""))
    }
}
