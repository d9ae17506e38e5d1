/*
 * Keeps a network device scan running only while a caller keeps polling it. activate() starts five
 * discovery services in parallel on the IO dispatcher when the scanner is idle, and returns the
 * devices currently held by ScannerHolder, mapped to find-device types. Each call also refreshes a
 * timestamp. A scheduled check stops discovery and clears the response once polling has lapsed for
 * more than three seconds. State is shared between callers, the scheduler and coroutines through
 * plain mutable fields.
 */
package ru.lanterix.terminal.client.scanner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.springframework.scheduling.annotation.Scheduled
import org.springframework.stereotype.Service
import ru.lanterix.terminal.client.api.FindDeviceType
import ru.lanterix.terminal.client.scanner.discovery.atolKKM.AtolKKMPrinterDiscovery
import ru.lanterix.terminal.client.scanner.discovery.atolticketprinter.AtolTicketPrinterDiscovery
import ru.lanterix.terminal.client.scanner.discovery.bixolon.BixolonTicketPrinterDiscovery
import ru.lanterix.terminal.client.scanner.discovery.epson.EpsonDiscovery
import ru.lanterix.terminal.client.scanner.discovery.sams4.SamsDiscovery

@Service
class NetworkScanner(
    val scannerHolder: ScannerHolder,
    val epsonDiscovery: EpsonDiscovery,
    val samsDiscovery: SamsDiscovery,
    val bixolonTicketPrinterDiscovery: BixolonTicketPrinterDiscovery,
    val atolTicketPrinterDiscovery: AtolTicketPrinterDiscovery,
    val atolKKMPrinterDiscovery: AtolKKMPrinterDiscovery,
) {

    /**
     * Holds the parent coroutine returned by locate(). It is assigned inside a launched coroutine,
     * so it can still be null just after activate() returns.
     */
    private var job: Job? = null
    internal var scannerResponse = NetworkScannerResponse(ArrayList(), NetworkScannerState.NOT_STARTED)
    /**
     * Time of the last activate() call, which stateVerifying compares against.
     */
    private var latestStateVerifying: Long = System.currentTimeMillis()

    private val logger: Logger = LoggerFactory.getLogger(javaClass.simpleName)

    // Stops a running scan once activate() has not been called for more than 3 seconds
    @Scheduled(fixedDelay = 3000)
    fun stateVerifying() {
        // Only a started scan is checked. For example, a last poll at 10000 ms and a check at
        // 13500 ms give 3500 > 3000, so the scan is deactivated.
        if (scannerResponse.state == NetworkScannerState.STARTED) {
            val toMillis = System.currentTimeMillis() - latestStateVerifying
            logger.warn("Состояние сканнера:")
            logger.warn(scannerResponse.toString())
            if (toMillis > 3000) {
                logger.warn("Деактивация сканнера")
                deactivate()
            }
        }
    }

    fun deactivate() {
        if (job?.isActive == true) {
            job?.cancel()
        }

        // The stop calls run in a new scope and are not awaited, so the state reset below can
        // happen before the discovery stops finish.
        CoroutineScope(Dispatchers.IO).launch {
            launch {
                epsonDiscovery.stop()
            }
            launch {
                bixolonTicketPrinterDiscovery.stop()
            }
            launch {
                samsDiscovery.stop()
            }
            launch {
                atolTicketPrinterDiscovery.stop()
            }
            launch {
                atolKKMPrinterDiscovery.stop()
            }
        }
        scannerResponse.state = NetworkScannerState.NOT_STARTED
        scannerResponse.devices = ArrayList()
    }

    fun activate(): NetworkScannerResponse {
        // Discovery launches only from NOT_STARTED. Repeated calls while STARTED just refresh the
        // timestamp and the device list.
        if (scannerResponse.state == NetworkScannerState.NOT_STARTED) {
            scannerResponse.state = NetworkScannerState.STARTED
            CoroutineScope(Dispatchers.IO).launch {
                job = locate()
                // When all start() calls complete normally, the state returns to NOT_STARTED so
                // the next activate() restarts discovery. A cancelled job has a non-null cause and
                // leaves the state to deactivate().
                job!!.invokeOnCompletion {
                    if (it == null) {
                        scannerResponse.state = NetworkScannerState.NOT_STARTED
                    }
                }
            }
        }
        latestStateVerifying = System.currentTimeMillis()

        scannerResponse.devices = scannerHolder.getDevices()
            .map {
                // EPSON, BIXOLON, ATOL ticket printers and SAMS4 all map to KITCHEN_DISPLAY, and
                // only ATOL_KKM maps to REAL_KKM.
                ScannerResponse(when (it.scannerDeviceType) {
                    ScannerDeviceType.EPSON,
                    ScannerDeviceType.BIXOLON,
                    ScannerDeviceType.ATOL_TICKET_PRINTER,
                    ScannerDeviceType.SAMS4 -> FindDeviceType.KITCHEN_DISPLAY

                    ScannerDeviceType.ATOL_KKM -> FindDeviceType.REAL_KKM
                }, it, false)
            }
        return scannerResponse
    }

    /**
     * The parent job completes only after all five child launches finish, and cancelling it
     * cancels them as well.
     */
    private fun locate(): Job = CoroutineScope(Dispatchers.IO).launch {
        launch {
            epsonDiscovery.start()
        }
        launch {
            bixolonTicketPrinterDiscovery.start()
        }
        launch {
            samsDiscovery.start()
        }
        launch {
            atolTicketPrinterDiscovery.start()
        }
        launch {
            atolKKMPrinterDiscovery.start()
        }
    }
}
