/*
 * Calls KitchenDisplayControllerImpl and the network ticket printer service directly, not over
 * HTTP. The first test checks that with no current user addDevice is refused. With user 1, a
 * printer is added, listed and removed. The second test prints the test receipt at
 * TicketPrinter.java on a free port and checks the job file for the page text. The same call at a
 * closed port must fail with KdsNoConnectionException.
 */
package lanterix.webterminal.api

import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import lanterix.webterminal.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reactor.core.Exceptions
import ru.lanterix.terminal.client.api.UnauthorizedAccessLevel
import ru.lanterix.terminal.client.api.ticketPrinters.KdsNoConnectionException
import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.common.DeviceAddress
import ru.lanterix.terminal.common.KitchenDeviceType
import ru.lanterix.terminal.common.KitchenDisplayDeviceItem
import ru.lanterix.terminal.common.TicketDeviceDescription
import ru.mirivex.restserver.server.protocol.RequestInfo

/** E13 register and remove a kitchen printer; E14 its test page, at the ticket-printer stand-in. */
@Config(instrumentedPackages = ["stubs"])
@RunWith(RobolectricTestRunner::class)
class KitchenPrinterTest {
    // As the ping answers it: the model's defaults from TicketPrinterSettingsDictionary.
    private fun printer(port: Int) = KitchenDisplayDeviceItem(
        name = "Bar", model = "TM-T20II", deviceAddress = DeviceAddress("localhost", port), deviceType = KitchenDeviceType.PRINTER,
        deviceDescription = TicketDeviceDescription("EPSON", "TM-T20II").apply { receiptLineLength = 48; codePage = 17; charset = "cp866" },
        deviceId = "escpos-$port", mac = "escpos-$port"
    )

    @Test
    fun `a signed-in user registers, lists and removes a printer`() {
        val impl = KitchenDisplayControllerImpl()
        ServiceLocator.applicationState().setCurrentUser(null)
        // Exceptions.unwrap strips Reactor's wrapper, so the check sees the exception type
        // addDevice raised.
        val refused = runCatching { impl.addDevice(printer(9100)) }.exceptionOrNull()?.let(Exceptions::unwrap)
        assertTrue(refused.toString(), refused is UnauthorizedAccessLevel)
        ServiceLocator.applicationState().setCurrentUser(1)
        // The description built in printer() sets no defaultPort; the device that addDevice
        // returns is expected to carry 9100.
        assertEquals(9100, impl.addDevice(printer(9100))!!.deviceDescription!!.defaultPort)
        assertTrue(impl.devices()!!.items.any { it.deviceId == "escpos-9100" })
        // removeDevice takes the device id from the "param1" path parameter of the request, not
        // from the path string.
        impl.removeDevice(RequestInfo("/v1/devices/kds/escpos-9100", "127.0.0.1", mapOf(), mapOf("param1" to listOf("escpos-9100"))))
        assertFalse(impl.devices()!!.items.any { it.deviceId == "escpos-9100" })
    }

    @Test
    fun `a registered printer prints the test page at the stand-in, an unreachable one gives KdsNoConnection`() {
        val port = ServerSocket(0).use { it.localPort }
        val jobs = Files.createTempDirectory("printer-jobs").toFile()
        // The process gets the port to listen on and the folder to write its job files to.
        val stub = ProcessBuilder("java", "stubs/printer/TicketPrinter.java", "$port", jobs.path).redirectErrorStream(true).start()
        try {
            stub.inputStream.bufferedReader().readLine()
            ServiceLocator.applicationState().setCurrentUser(1)
            val impl = KitchenDisplayControllerImpl()
            impl.addDevice(printer(port))
            val registered = impl.devices()!!.items.first { it.deviceId == "escpos-$port" }
            // block() waits for the print result, which must be true.
            assertEquals(true, ServiceLocator.networkTicketPrinterService().printTestReceipt(KitchenDisplayDocument(registered)).block())
            val page = File(jobs, "job-1.txt")
            // Polls up to 50 times at 100 ms, about 5 s, for the first job file. If it is still
            // missing, readText below throws.
            for (i in 1..50) if (!page.exists()) Thread.sleep(100)
            assertTrue(page.readText(), page.readText().contains("тест"))
        } finally {
            stub.destroy()
        }
        val closed = ServerSocket(0).use { it.localPort }
        // This printer was never registered; the document is built straight from an item whose
        // port nothing listens on.
        val error = runCatching { ServiceLocator.networkTicketPrinterService().printTestReceipt(KitchenDisplayDocument(printer(closed))).block() }
            .exceptionOrNull()?.let(Exceptions::unwrap)
        assertTrue(error.toString(), error is KdsNoConnectionException)
    }
}
