package ru.lanterix.terminal.client.api.findDevices

import java.net.ServerSocket
import java.nio.file.Files
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import lanterix.webterminal.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.lanterix.deviceslookup.Device

/** E16: the IP-range port scan (start, progress, result, stop) against the ticket-printer stand-in. */
@Config(instrumentedPackages = ["stubs.findDevices"])
@RunWith(RobolectricTestRunner::class)
class FindDevicesTest {
    private lateinit var printer: Process
    private val port = ServerSocket(0).use { it.localPort }
    private val closedPort = ServerSocket(0).use { it.localPort }

    @Before
    fun start() {
        val jobs = Files.createTempDirectory("jobs").toString()
        printer = ProcessBuilder("java", "stubs/printer/TicketPrinter.java", "$port", jobs).redirectErrorStream(true).start()
        printer.inputStream.bufferedReader().readLine()
    }

    @After
    fun stop() = printer.destroy()

    @Test
    fun scanFindsTheListeningPortsReportsProgressAndStops() = runBlocking {
        val service = ServiceLocator.findDevicesService()
        service.findDevices(DevicesLookupRequest("127.0.0.1", "127.0.0.4", intArrayOf(port, closedPort), 2_000))
        assertEquals(DevicesLookupStatus(1f, setOf(Device("127.0.0.1", port))), service.status)

        service.findDevices(DevicesLookupRequest("127.0.0.2", "127.0.0.4", intArrayOf(port, closedPort), 2_000))
        assertEquals(DevicesLookupStatus(1f, emptySet()), service.status)

        service.resetStatus()
        val scan = launch { service.findDevices(DevicesLookupRequest("127.0.0.0", "127.0.255.255", intArrayOf(closedPort), 2_000)) }
        while (service.status.progress == 0f) delay(10)
        service.cancelFindDevices()
        scan.join()
        val stopped = service.status.progress
        assertTrue("$stopped", stopped > 0f && stopped < 1f)
    }
}
