/*
 * Starts TicketPrinter.java and the REST server, then scans loopback address ranges on the
 * printer's port and on a closed port. After each finished scan it checks the status JSON. A very
 * large scan is then started on its own thread and stopped once progress is above zero. Its
 * progress must then stay strictly between 0 and 1.
 */
package lanterix.webterminal.api

import com.fasterxml.jackson.databind.ObjectMapper
import java.net.ServerSocket
import kotlin.concurrent.thread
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

/** E16: the IP-range port scan through its routes (start, status, stop) against the ticket-printer stand-in. */
@Config(instrumentedPackages = ["stubs.findDevices"])
@RunWith(RobolectricTestRunner::class)
class FindDevicesRoutesTest {
    private lateinit var printer: StandIn
    private val server = WTRestServer()
    /**
     * The port is taken and released at once, so nothing is expected to listen on it during the
     * scan.
     */
    private val closedPort = ServerSocket(0).use { it.localPort }

    @Before
    fun start() {
        printer = StandIn("printer/TicketPrinter.java")
        server.start()
    }

    @After
    fun stop() {
        server.stop()
        printer.close()
    }

    /**
     * contentToString writes the ports as a JSON array, such as [9100, 40123]; each probe gets a
     * 2000 ms timeout.
     */
    private fun scan(from: String, to: String, vararg ports: Int) = rest(
        "/v1/devices/findByIpAddress/start", "{\"from\":\"$from\",\"to\":\"$to\",\"ports\":${ports.contentToString()},\"timeout\":2000}"
    )

    private fun status() = ObjectMapper().readTree(rest("/v1/devices/findByIpAddress/status").second)

    @Test
    fun `a scan finds the listening port, reports its progress and stops`() {
        scan("127.0.0.1", "127.0.0.4", printer.port, closedPort)
        assertEquals("{\"progress\":1.0,\"devices\":[{\"address\":\"127.0.0.1\",\"port\":${printer.port}}]}", status().toString())
        scan("127.0.0.2", "127.0.0.4", printer.port, closedPort)
        assertEquals("{\"progress\":1.0,\"devices\":[]}", status().toString())

        // Progress must be back at 0 before the wait loop below; otherwise the earlier 1.0 would
        // end the loop at once.
        rest("/v1/devices/findByIpAddress/resetStatus")
        // The range covers 65 536 addresses, far more than can be probed before the stop call.
        val scan = thread { scan("127.0.0.0", "127.0.255.255", closedPort) }
        // Polls every 10 ms with no upper bound until the scan reports some progress.
        while (status()["progress"].floatValue() == 0f) Thread.sleep(10)
        rest("/v1/devices/findByIpAddress/stop")
        scan.join()
        val stopped = status()["progress"].floatValue()
        assertTrue("$stopped", stopped > 0f && stopped < 1f)
    }
}
