package ru.lanterix.terminal.client.scanner

import lanterix.webterminal.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.lanterix.terminal.common.DeviceAddress

/** E17: UDP discovery, started and polled as the front end does, finds the printer discovery stand-in. */
@Config(instrumentedPackages = ["stubs.scanner"])
@RunWith(RobolectricTestRunner::class)
class NetworkScannerTest {
    private lateinit var responder: Process

    @Before
    fun start() {
        System.setProperty("lanterix.scanner.broadcast", "127.0.0.1")
        responder = ProcessBuilder("java", "stubs/printer/PrinterDiscovery.java").redirectErrorStream(true).start()
        responder.inputStream.bufferedReader().readLine()
    }

    @After
    fun stop() {
        ServiceLocator.networkScanner().deactivate()
        responder.destroy()
    }

    @Test
    fun discoveryFindsTheAnsweringPrinter() {
        val scanner = ServiceLocator.networkScanner()
        var response = scanner.activate()
        val end = System.currentTimeMillis() + 10_000
        while (response.devices.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(200)
            response = scanner.activate()
        }
        assertEquals(NetworkScannerState.STARTED, response.state)
        val printer = response.devices.single().device as ScannerDeviceItem
        assertEquals(ScannerDeviceType.EPSON, printer.scannerDeviceType)
        assertEquals("TM-T20II", printer.model)
        assertEquals(DeviceAddress("127.0.0.1", 9100), printer.deviceAddress)
    }
}
