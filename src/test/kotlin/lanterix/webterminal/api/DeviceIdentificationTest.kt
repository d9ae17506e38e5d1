/*
 * Starts four device processes on fixed ports, signs in, and asks findByIpAddress about each port.
 * The kitchen display and printer write into a shared temporary folder. The answers must give the
 * kind of device expected for that port. A KDS ping must return the display's device id, and a
 * port no device uses must give a 400 with unknownPort.
 */
package lanterix.webterminal.api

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

/** E15: the device at an address is named by its port (the devices' own ports), each at its stand-in; E14's display ping. */
@Config(instrumentedPackages = ["stubs.identify"])
@RunWith(RobolectricTestRunner::class)
class DeviceIdentificationTest {
    private lateinit var backOffice: BackOfficeStandIn
    private val server = WTRestServer()
    private val folder = Files.createTempDirectory("devices").toString()
    private val standIns = listOf(
        "kds/KitchenDisplay.java 22853 $folder", "printer/TicketPrinter.java 9100 $folder", "atol/AtolKkm.java 5555", "ttk/TtkTerminal.java 8888"
    ).map { ProcessBuilder(listOf("java", "stubs/" + it.substringBefore(' ')) + it.substringAfter(' ').split(' ')).redirectErrorStream(true).start() }

    @Before
    fun start() {
        // Waits for each process's first output line, so every device is listening before the REST
        // server probes it.
        standIns.forEach { it.inputStream.bufferedReader().readLine() }
        backOffice = BackOfficeStandIn()
        server.start()
        signIn()
    }

    @After
    fun stop() {
        server.stop()
        backOffice.close()
        standIns.forEach { it.destroy() }
    }

    private fun find(port: Int) = rest("/v1/devices/findByIpAddress", "{\"ip\":\"localhost\",\"port\":$port}")

    @Test
    fun `each stand-in is named by its address`() {
        assertTrue(find(22853).second, find(22853).second.contains("\"deviceType\":\"IOS_APP\""))
        assertTrue(find(9100).second, find(9100).second.contains("\"deviceType\":\"PRINTER\""))
        assertTrue(find(5555).second, find(5555).second.contains("\"type\":\"REAL_KKM\""))
        assertTrue(find(8888).second, find(8888).second.contains("\"type\":\"REAL_POS\""))
        val ping = rest("/v1/devices/kds/ping", "{\"ip\":\"localhost\",\"port\":22853}")
        assertTrue(ping.second, ping.second.contains("\"deviceId\":\"kds-22853\""))
        // Port 1234 is not one of the device ports above, so no device can be named and the route
        // answers 400.
        val unknown = find(1234)
        assertEquals(400, unknown.first)
        assertTrue(unknown.second, unknown.second.contains("unknownPort"))
    }
}
