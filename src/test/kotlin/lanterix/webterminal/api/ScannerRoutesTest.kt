package lanterix.webterminal.api

import lanterix.webterminal.ServiceLocator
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
import ru.lanterix.terminal.client.scanner.NetworkScannerState

/**
 * E17: UDP discovery, polled through its route as the front end does, finds the Epson printer and the ATOL register
 * stand-ins (the register on its device ports); BG14: the watchdog stops it once the route is no longer polled.
 */
@Config(instrumentedPackages = ["stubs.scanner"])
@RunWith(RobolectricTestRunner::class)
class ScannerRoutesTest {
    private val server = WTRestServer()
    private val standIns = listOf("printer/PrinterDiscovery.java", "atol/AtolKkm.java")
        .map { ProcessBuilder("java", "stubs/$it").redirectErrorStream(true).start() }

    @Before
    fun start() {
        System.setProperty("lanterix.scanner.broadcast", "127.0.0.1")
        standIns.forEach { it.inputStream.bufferedReader().readLine() }
        server.start()
    }

    @After
    fun stop() {
        server.stop()
        standIns.forEach { it.destroy() }
    }

    @Test
    fun `discovery finds the answering devices and stops when no longer polled`() {
        var found = ""
        repeat(50) { if ("REAL_KKM" !in found || "EPSON" !in found) found = rest("/v1/devices/scanner").second.also { Thread.sleep(200) } }
        assertTrue(found, found.contains("\"scannerDeviceType\":\"EPSON\"") && found.contains("\"model\":\"TM-T20II\""))
        assertTrue(found, found.contains("\"mac\":\"00:22:0B:10:01:06\"") && found.contains("\"deviceId\":\"atol-00106\""))

        val scanner = ServiceLocator.networkScanner()
        repeat(50) { if (scanner.scannerResponse.state == NetworkScannerState.STARTED) Thread.sleep(200) }
        assertEquals(NetworkScannerState.NOT_STARTED, scanner.scannerResponse.state)
    }
}
