package lanterix.webterminal.api

import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.nio.file.Files
import java.util.Base64
import lanterix.webterminal.ServiceLocator
import lanterix.webterminal.WTRestServer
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
    private lateinit var backOffice: Process
    private lateinit var onlineInterface: Process
    private val server = WTRestServer()

    @Before
    fun start() {
        val dir = Files.createTempDirectory("crm").toFile()
        val crmPort = ServerSocket(0).use { it.localPort }
        val crmData = File(dir, "crm.json")
        File("stubs/onlineinterface/data.json").copyTo(crmData)
        onlineInterface = ProcessBuilder("java", "stubs/onlineinterface/OnlineInterface.java", "$crmPort", crmData.path)
            .redirectErrorStream(true).start()
        onlineInterface.inputStream.bufferedReader().readLine()
        // The back office's online-interface entry, pointed at the stand-in's port.
        val data = File(dir, "data.json")
        data.writeText(File("stubs/backoffice/data.json").readText().replace("http://localhost:8090", "http://localhost:$crmPort"))
        val port = ServerSocket(0).use { it.localPort }
        backOffice = ProcessBuilder("java", "stubs/backoffice/BackOffice.java", "$port", data.path).redirectErrorStream(true).start()
        backOffice.inputStream.bufferedReader().readLine()
        ServiceLocator.applicationState().backofficeDomain = "http://localhost:$port/%s"
        server.start()
    }

    @After
    fun stop() {
        server.stop()
        backOffice.destroy()
        onlineInterface.destroy()
    }

    private fun call(path: String, body: String? = null, password: String? = null): Pair<Int, String> {
        val connection = URL("http://localhost:8181/v1$path").openConnection() as HttpURLConnection
        password?.let {
            connection.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("demo:$it".toByteArray()))
        }
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val code = connection.responseCode
        return code to ((if (code < 400) connection.inputStream else connection.errorStream)?.reader()?.readText() ?: "")
    }

    @Test
    fun findByPhoneGetByCardAndUnknownCard() {
        assertEquals(200, call("/application/allocate", password = "demo-secret").first)
        assertEquals(200, call("/application/activate", "{\"salePlaceId\":1}").first)
        val found = call("/crmCustomer/findCrmCustomersByContact?page=0&size=10", "{\"contactValue\":\"+79990001122\"}")
        assertEquals(200, found.first)
        assertTrue(found.second, found.second.contains("\"id\":\"c0ffee00-0000-4000-8000-000000000001\""))
        assertTrue(found.second, found.second.contains("\"lastName\":\"Petrova\""))
        assertEquals(200 to "\"c0ffee00-0000-4000-8000-000000000001\"",
            call("/crmCustomer/getCrmCustomerIdByToken", "{\"tokenValue\":\"7770001\"}"))
        val unknown = call("/crmCustomer/getCrmCustomerIdByToken", "{\"tokenValue\":\"0000000\"}")
        // An unknown card: the online interface's error, as the controller's CRM error.
        assertEquals(400, unknown.first)
        assertTrue(unknown.second, unknown.second.contains("\"reason\":\"UnknownCrmCustomerException\""))
    }
}
