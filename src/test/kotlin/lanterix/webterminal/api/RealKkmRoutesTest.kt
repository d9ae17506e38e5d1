/*
 * Walks one ATOL register through the realKkm device routes, from diagnostics to removal, against
 * the AtolKkm Java process started on a free port. start launches the process and starts the
 * server but does not sign in, so the first registration attempt can be refused; the test signs in
 * by itself partway through. The steps run in order on shared register state: register, activate,
 * rename, open a shift, move cash, report, close, then deactivate and delete. call and kkm only
 * add path prefixes and the optional credentials.
 */
package lanterix.webterminal.api

import java.net.ServerSocket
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

/** E1, E2, E3, E5: /v1/devices/realKkm through the REST server, at the ATOL register stand-in (stubs/atol). */
@Config(instrumentedPackages = ["stubs.atol"])
@RunWith(RobolectricTestRunner::class)
class RealKkmRoutesTest {
    private lateinit var backOffice: BackOfficeStandIn
    private lateinit var register: Process
    private var registerPort = 0
    private val server = WTRestServer()

    @Before
    fun start() {
        backOffice = BackOfficeStandIn()
        registerPort = ServerSocket(0).use { it.localPort }
        register = ProcessBuilder("java", "stubs/atol/AtolKkm.java", "$registerPort").redirectErrorStream(true).start()
        register.inputStream.bufferedReader().readLine()
        server.start()
    }

    @After
    fun stop() {
        server.stop()
        backOffice.close()
        register.destroy()
    }

    private fun call(path: String, body: String? = null, method: String = "POST", password: String? = null) =
        rest("/v1$path", body, method, password?.let { "demo:$it" })

    private fun kkm(path: String, body: String? = null, method: String = "POST") = call("/devices/realKkm$path", body, method)

    @Test
    fun registerDiagnoseOpenCashAndClose() {
        val address = "{\"ip\":\"localhost\",\"port\":$registerPort}"
        // E5: the register answers at its address; where nothing answers, the code's connection error.
        assertEquals(200 to "{\"status\":true}", kkm("/ping", address))
        // beep and testCheck answer 200 with the body 0 at the live address.
        assertEquals(200 to "0", kkm("/beep", address))
        assertEquals(200 to "0", kkm("/testCheck", address))
        // Binding port 0 and closing the socket leaves a port with nothing listening on it, so the
        // beep sent there fails.
        val closed = ServerSocket(0).use { it.localPort }
        val unreachable = kkm("/beep", "{\"ip\":\"localhost\",\"port\":$closed}")
        assertEquals(400, unreachable.first)
        assertTrue(unreachable.second, unreachable.second.contains("DeviceConnectionException"))

        // E1: registering needs an activated terminal.
        val device = "{\"type\":\"ATOL\",\"model\":\"АТОЛ 30Ф\",\"serialNumber\":\"00106\",\"firmwareVersion\":\"5.8.100\"," +
            "\"dateTime\":\"2024-01-01T10:00:00Z\",\"deviceId\":\"atol-00106\",\"deviceAddress\":$address}"
        // Before signIn, the device PUT fails with a status of 400 or above.
        assertTrue(kkm("", device, "PUT").first >= 400)
        signIn()
        // A newly registered device stays INACTIVE until it is activated for organisation 1.
        assertTrue(kkm("", device, "PUT").second.contains("\"status\":\"INACTIVE\""))
        assertTrue(kkm("/atol-00106/activate", "{\"organizationId\":1}").second.contains("\"status\":\"ACTIVE\""))
        assertTrue(kkm("/atol-00106", "{\"name\":\"Касса 1\",\"enabled\":true}").second.contains("\"name\":\"Касса 1\""))
        assertTrue(kkm("", method = "GET").second.contains("\"name\":\"Касса 1\""))

        // E2 and E3: the shift and the drawer as the register keeps them.
        // The device keeps the shift it opened (orders are made on it).
        assertTrue(kkm("/atol-00106/open", "{}").second.contains("\"shiftNumber\":1"))
        assertTrue(kkm("/atol-00106/shiftState", method = "GET").second.contains("\"shiftNumber\":1"))
        kkm("/atol-00106/encashment", "{\"type\":\"CASHIN\",\"amount\":100}", "PUT")
        kkm("/atol-00106/encashment", "{\"type\":\"CASHOUT\",\"amount\":30}", "PUT")
        // Cash out of 1000 is more than the 70 in the drawer, so the register answers noCash.
        val noCash = kkm("/atol-00106/encashment", "{\"type\":\"CASHOUT\",\"amount\":1000}", "PUT")
        assertTrue(noCash.second, noCash.second.contains("noCash"))
        // 70.00 is 100 in minus 30 out; the refused 1000 changed nothing.
        assertEquals(200 to "{\"amount\":70.00}", kkm("/atol-00106/encashment", method = "GET"))
        assertEquals(200, kkm("/atol-00106/report", "{}").first)
        // Closing records the shift document with its counters, and the device lets its shift go.
        val close = kkm("/atol-00106/close", "{}")
        // A successful close returns no shiftNumber, and shiftState shows none after it.
        assertTrue(close.second, close.first == 200 && !close.second.contains("shiftNumber"))
        assertTrue(kkm("/atol-00106/shiftState", method = "GET").second.let { !it.contains("shiftNumber") })
        val counters = kkm("/atol-00106/counters", method = "GET").second
        // The counters keep the shift's totals of 100 in and 30 out after the close.
        assertTrue(counters, counters.contains("\"totalCashIn\":100") && counters.contains("\"totalCashOut\":30"))
        // With the shift closed, a cash in is refused with 400.
        assertEquals(400, kkm("/atol-00106/encashment", "{\"type\":\"CASHIN\",\"amount\":5}", "PUT").first)

        // E1 walked back: deactivate, then remove.
        assertTrue(kkm("/atol-00106/deactivate", "{}").second.contains("\"status\":\"INACTIVE\""))
        assertEquals(200, kkm("/atol-00106", method = "DELETE").first)
        // After DELETE, the device list no longer holds atol-00106.
        assertTrue(!kkm("", method = "GET").second.contains("atol-00106"))
    }
}
