/*
 * Exposes HTTP endpoints under /devices/ for finding network devices. The scanner and range-search
 * endpoints each wrap one call in a coroutine mono and hand it to NetworkScanner or
 * FindDevicesService. A search is started, polled through status, stopped and reset by separate
 * requests that all share the service's state. The single-address lookup runs inside
 * userAuthenticated and picks a device controller by port. If that controller returns an empty
 * result, the lookup fails with DeviceNotFoundException.
 */
package ru.lanterix.terminal.client.api.findDevices

import kotlinx.coroutines.reactor.mono
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.client.api.BackOfficeAccessController
import ru.lanterix.terminal.client.api.DeviceNotFoundException
import ru.lanterix.terminal.client.api.FindDeviceResponse
import ru.lanterix.terminal.client.api.UnknownDevicePortException
import ru.lanterix.terminal.client.api.kds.KitchenDisplayController
import ru.lanterix.terminal.client.api.realKkm.RealKkmDevicesController
import ru.lanterix.terminal.client.api.realPos.RealPosDevicesController
import ru.lanterix.terminal.client.api.ticketPrinters.NetworkTicketPrinterService
import ru.lanterix.terminal.client.scanner.NetworkScanner
import ru.lanterix.terminal.client.scanner.NetworkScannerResponse
import ru.lanterix.terminal.common.DeviceAddress

@RestController
@RequestMapping("/devices/")
class FindDevicesController(
    backofficeClient: BackofficeWebClientService,
    private val kitchenDisplayController: KitchenDisplayController,
    private val realKkmDevicesController: RealKkmDevicesController,
    private val realPosDevicesController: RealPosDevicesController,
    private val ticketPrinterService: NetworkTicketPrinterService,
    private val networkScanner: NetworkScanner,
    private val findDevicesService: FindDevicesService
) : BackOfficeAccessController(backofficeClient) {
    /**
     * Overrides the base class property with the same injected client that is passed to the
     * superclass constructor.
     */
    override val backofficeClient = backofficeClient

    @GetMapping("/scanner")
    fun scannerActivate() = mono {
        networkScanner.activate()
    }

    @GetMapping("/scanner/stop")
    fun scannerDeactivate() = mono {
        networkScanner.deactivate()
    }

    @PostMapping("/findByIpAddress/start")
    fun startFindByIPAddress(@RequestBody request: DevicesLookupRequest) = mono {
        // The mono completes only when the suspending findDevices returns, so this response waits
        // for that call to finish.
        findDevicesService.findDevices(request)
    }

    @GetMapping("/findByIpAddress/stop")
    fun stopFindByIPAddress() = mono {
        findDevicesService.cancelFindDevices()
    }

    @GetMapping("/findByIpAddress/status")
    fun statusFindByIPAddress() = mono {
        // Returns the service's current snapshot; clients poll it during a search to read progress
        // and the devices found so far.
        findDevicesService.status
    }

    @GetMapping("/findByIpAddress/resetStatus")
    fun resetStatusFindByIPAddress() = mono {
        findDevicesService.resetStatus()
    }

    @PostMapping("/findByIpAddress")
    fun findByIpAddress(@RequestBody(required = false) address: DeviceAddress? = null): Mono<FindDeviceResponse> {
        return userAuthenticated {
            // Mono.defer builds the routing publisher only on subscription, so the branch is
            // chosen then and not when the method is called.
            Mono.defer {
                // Routes by port. For example, port 9100 goes to the ticket printer service, and a
                // missing body or a missing port yields null, which goes to the KKM controller.
                return@defer when (address?.port) {
                    9100, 6001 -> {
                        ticketPrinterService.findByIpAddress(address)
                    }
                    5555, null -> {
                        realKkmDevicesController.findByIpAddress(address)
                    }
                    8080, 22853 -> {
                        kitchenDisplayController.findByIpAddress(address)
                    }
                    8888, 27015, 4001 -> {
                        realPosDevicesController.findByIpAddress(address)
                    }
                    else -> {
                        // A port outside every listed group fails at once with
                        // UnknownDevicePortException and is not passed to any controller.
                        Mono.error(UnknownDevicePortException())
                    }
                }
            }.switchIfEmpty(Mono.error(DeviceNotFoundException()))
        }
    }
}
