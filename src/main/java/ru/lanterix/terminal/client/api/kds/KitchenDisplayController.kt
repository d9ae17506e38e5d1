/*
 * Serves HTTP endpoints under /devices/kds to register, list, delete, probe and test-print kitchen
 * display devices. Every probe and print endpoint first resolves the device through the private
 * ping helper, which chooses a lookup by port. The action runs only when that lookup emits a
 * device, and the action itself goes to the network ticket printer service. Stored devices live in
 * the kitchen display repository, matched by MAC address when added, and both writes are wrapped
 * in userAuthenticated from the base controller. The printer settings dictionary fills in defaults
 * for looked-up devices and for saved printers.
 */
package ru.lanterix.terminal.client.api.kds

import java.util.ResourceBundle

import org.springframework.context.i18n.LocaleContextHolder
import org.springframework.web.bind.annotation.DeleteMapping
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.PutMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.api.BackOfficeAccessController
import ru.lanterix.terminal.client.api.DeviceNotFoundException
import ru.lanterix.terminal.client.api.FindDeviceResponse
import ru.lanterix.terminal.client.api.FindDeviceType
import ru.lanterix.terminal.client.api.ticketPrinters.NetworkTicketPrinterService
import ru.lanterix.terminal.client.api.ticketPrinters.TicketPrinterSettingsDictionary
import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.KitchenDisplayDocumentRepository
import ru.lanterix.terminal.common.DeviceAddress
import ru.lanterix.terminal.common.KitchenDeviceType
import ru.lanterix.terminal.common.KitchenDisplayDeviceItem
import ru.lanterix.terminal.common.KitchenDisplaysResponse
import ru.lanterix.terminal.common.PrinterCodePagesRequest
import ru.lanterix.terminal.common.PrinterTestStringRequest
import ru.lanterix.terminal.common.TicketDeviceID

@RestController
@RequestMapping("/devices/kds")
class KitchenDisplayController(
        override val backofficeClient: BackofficeWebClientService,
        val replicationService: ReplicationService,
        private val kitchenDisplayDocumentRepository: KitchenDisplayDocumentRepository,
        private val kitchenDisplayService: KitchenDisplayService,
        private val ticketPrinterSettingsDictionary: TicketPrinterSettingsDictionary,
        private val ticketPrinterService: NetworkTicketPrinterService
) : BackOfficeAccessController(backofficeClient) {
    /**
     * The bundle and its locale are fixed once, when the controller is built, not per request.
     */
    private val bundle = ResourceBundle.getBundle("messages", LocaleContextHolder.getLocale())

    /**
     * getString throws MissingResourceException during construction if the key is absent.
     */
    private val defaultKdsName = bundle.getString("defaultKdsNamePrefix")

    // Looks the device up by the port it listens on, then applies body to the found device
    private fun <T : Any> ping(deviceAddress: DeviceAddress, body: (KitchenDisplayDeviceItem) -> T) : Mono<T> {
        // Ports 22853 and 8080 go to this controller's own findByIpAddress, which turns lookup
        // errors into an empty result. Ports 6001 and 9100 go to the printer service's lookup, and
        // any other port fails with DeviceNotFoundException.
        return when(deviceAddress.port) {
            22853 -> findByIpAddress(deviceAddress)
            8080 -> findByIpAddress(deviceAddress)
            6001 -> ticketPrinterService.findByIpAddress(deviceAddress)
            9100 -> ticketPrinterService.findByIpAddress(deviceAddress)
            else -> Mono.error(DeviceNotFoundException())
        }.map {
            // The cast throws if the found device is not a KitchenDisplayDeviceItem, and because
            // it runs inside map, the caller gets an error signal instead.
            val item = it.device as KitchenDisplayDeviceItem
            // Replaces the reported description with the dictionary entry for the same device ID,
            // so callers see the dictionary's settings for that model.
            item.deviceDescription = ticketPrinterSettingsDictionary.getByDeviceID(item.deviceDescription as TicketDeviceID)
            item
        }.map(body)
    }

    /**
     * Completes empty, not with an error, when a port 22853 or 8080 lookup fails or finds nothing.
     */
    @PostMapping("/ping")
    fun ping(@RequestBody deviceAddress: DeviceAddress): Mono<FindDeviceResponse> {
        return ping(deviceAddress) {
            FindDeviceResponse(FindDeviceType.KITCHEN_DISPLAY, it)
        }
    }

    @PostMapping("/testCheck")
    fun testCheck(@RequestBody deviceAddress: DeviceAddress): Mono<Mono<Boolean>> {
        // Wraps the looked-up item in a new document before handing it to printTestReceipt, so the
        // stored repository copy is not used.
        return ping(deviceAddress) {
            ticketPrinterService.printTestReceipt(KitchenDisplayDocument(it))
        }
    }

    @PostMapping("/deviceInformation")
    fun selfCheck(@RequestBody deviceAddress: DeviceAddress): Mono<Mono<DeviceAddress>> {
        return ping(deviceAddress) {
            ticketPrinterService.printSelfTest(KitchenDisplayDocument(it))
        }
    }

    @GetMapping
    fun devices(): Mono<KitchenDisplaysResponse> {
        // An empty repository still yields a response holding an empty list.
        return kitchenDisplayDocumentRepository.findAll()
                .map { it.toKitchenDisplayDevice() }
                .collectList()
                .map { KitchenDisplaysResponse(it) }
    }

    @PostMapping("/findByIpAddress")
    fun findByIpAddress(@RequestBody deviceAddress: DeviceAddress): Mono<FindDeviceResponse> {
        return kitchenDisplayService.findByIpAddress(deviceAddress)
                .onErrorResume { Mono.empty() }
    }

    @PutMapping
    fun addDevice(@RequestBody kitchenDisplayDeviceItem: KitchenDisplayDeviceItem): Mono<KitchenDisplayDeviceItem> {
        return userAuthenticated {
            // Matches by MAC, reusing an existing document or, if none is found, building a new
            // one from the request.
            kitchenDisplayDocumentRepository.findByMac(kitchenDisplayDeviceItem.mac)
                    .switchIfEmpty(Mono.just(KitchenDisplayDocument(kitchenDisplayDeviceItem))).map {
                        when (it.deviceType) {
                            // Nothing from the request is applied for these types, so an existing
                            // document keeps its stored name and address, and only a new one takes
                            // them from the request.
                            KitchenDeviceType.IOS_APP, KitchenDeviceType.ATOL -> Unit
                            KitchenDeviceType.PRINTER -> {
                                it.name = kitchenDisplayDeviceItem.name
                                it.deviceAddress = kitchenDisplayDeviceItem.deviceAddress
                                it.deviceDescription = kitchenDisplayDeviceItem.deviceDescription
                                // Needs a device description in the request, because a null one
                                // makes !! throw, which surfaces as an error from map.
                                val defaultDeviceItem =
                                        ticketPrinterSettingsDictionary.getByDeviceID(it.deviceDescription!!)
                                // The dictionary always overrides the port. A charset from the
                                // request is kept, and only a missing one falls back: request
                                // charset null with dictionary charset X gives X.
                                it.deviceDescription!!.defaultPort = defaultDeviceItem.defaultPort
                                it.deviceDescription!!.charset = it.deviceDescription!!.charset
                                        ?: defaultDeviceItem.charset
                            }
                        }
                        it
                    }
                    .flatMap { kitchenDisplayDocumentRepository.save(it) }
                    .map { it.toKitchenDisplayDevice() }
        }
    }

    @DeleteMapping("/{id}")
    fun removeDevice(@PathVariable id: String): Mono<Void> = userAuthenticated {
        // Deletes by the raw path id, inside userAuthenticated like addDevice.
        kitchenDisplayDocumentRepository.deleteByNullableDeviceId(id)
    }

    @PostMapping("/printTestString")
    fun printTestString(@RequestBody printerTestStringRequest: PrinterTestStringRequest): Mono<Unit> {
        // The lookup acts only as a gate, since the print call uses the request's own address and
        // ignores the found device. A null testString fails with a NullPointerException inside
        // map.
        return ping(printerTestStringRequest.deviceAddress) {
            ticketPrinterService.printTestString(
                printerTestStringRequest.deviceAddress,
                printerTestStringRequest.testString!!,
                printerTestStringRequest.codePage,
                printerTestStringRequest.charset)
        }
    }

    @PostMapping("/printCodePages")
    fun printCodePages(@RequestBody printerCodePagesRequest: PrinterCodePagesRequest) : Mono<Unit> {
        // Uses the same gating as printTestString, but no code page is passed here, only the
        // string and the charset.
        return ping(printerCodePagesRequest.deviceAddress) {
            ticketPrinterService.printCodePages(
                printerCodePagesRequest.deviceAddress,
                printerCodePagesRequest.testString!!,
                printerCodePagesRequest.charset)
        }
    }

    @PostMapping("/testPrint")
    fun testPrint(@RequestBody printerTestPrintRequest: PrinterTestStringRequest) : Mono<Unit> {
        return ping(printerTestPrintRequest.deviceAddress) {
            // Passes testStringLength rather than a test string, so no request field is forced
            // non-null on this path.
            ticketPrinterService.printDefinedLengthString(
                printerTestPrintRequest.deviceAddress,
                printerTestPrintRequest.codePage,
                printerTestPrintRequest.testStringLength,
                printerTestPrintRequest.charset)
        }
    }

    @PostMapping("/printDifferentSymbolsNumber")
    fun printDifferentSymbolsNumber(@RequestBody differentSymbolsNumberRequest: PrinterTestStringRequest) : Mono<Unit> {
        return ping(differentSymbolsNumberRequest.deviceAddress) {
            // Passes only the address, code page and charset, and leaves the printed content to
            // the printer service.
            ticketPrinterService.printDifferentSymbolsNumber(
                differentSymbolsNumberRequest.deviceAddress,
                differentSymbolsNumberRequest.codePage,
                differentSymbolsNumberRequest.charset)
        }
    }
}
