/*
 * Exposes REST endpoints under /devices/realKkm that keep KKM device records in
 * KkmDeviceDocumentRepository and run hardware operations on them through AtolService. A record
 * moves from INACTIVE to ACTIVE through activate and back through deactivate. Only an inactive
 * record can be soft-deleted. Activation, adding an active device, deactivation and removal also
 * register or unregister the device in ApplicationState. Many endpoints are wrapped in activated
 * or userAuthenticated from BackOfficeAccessController, and close and open first require a
 * settings document with a current user. The exception handlers at the end turn device and shift
 * errors into 400 or 404 responses.
 */
package ru.lanterix.terminal.client.api.realKkm

import java.math.BigDecimal

import kotlinx.coroutines.reactor.mono

import org.springframework.http.HttpStatus
import org.springframework.http.server.reactive.ServerHttpResponse
import org.springframework.web.bind.annotation.DeleteMapping
import org.springframework.web.bind.annotation.ExceptionHandler
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.PutMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.ResponseStatus
import org.springframework.web.bind.annotation.RestController

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.ShiftManagerService
import ru.lanterix.terminal.client.api.BackOfficeAccessController
import ru.lanterix.terminal.client.api.DeviceShiftIsAlreadyClosedException
import ru.lanterix.terminal.client.api.FindDeviceResponse
import ru.lanterix.terminal.client.api.ShiftNotFoundDeviceException
import ru.lanterix.terminal.client.api.UnauthorizedAccessLevel
import ru.lanterix.terminal.client.api.UnknownDeviceException
import ru.lanterix.terminal.client.api.errors.CommonException
import ru.lanterix.terminal.client.api.realKkm.atol.AtolDeviceShift
import ru.lanterix.terminal.client.api.realKkm.atol.AtolService
import ru.lanterix.terminal.client.api.realKkm.atol.DeviceConnectionException
import ru.lanterix.terminal.client.api.ticketPrinters.TicketPrinterSettingsDictionary
import ru.lanterix.terminal.client.database.ApplicationSettingsDocumentRepository
import ru.lanterix.terminal.client.database.CountersResponse
import ru.lanterix.terminal.client.database.EncashmentDocumentRepository
import ru.lanterix.terminal.client.database.KitchenDisplayDocumentRepository
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.KkmDeviceDocumentRepository
import ru.lanterix.terminal.client.database.OrderDocumentV2Repository
import ru.lanterix.terminal.client.database.ShiftDocumentRepository
import ru.lanterix.terminal.client.database.ShiftOtherCountersFront
import ru.lanterix.terminal.client.database.ShiftRegisterValues
import ru.lanterix.terminal.client.database.ShiftSellCountersFront
import ru.lanterix.terminal.client.database.TableOrderDocumentRepository
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocumentRepository
import ru.lanterix.terminal.common.CurrentEncashment
import ru.lanterix.terminal.common.DeviceAddress
import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.common.DevicesResponse
import ru.lanterix.terminal.common.Encashment
import ru.lanterix.terminal.common.EncashmentType
import ru.lanterix.terminal.common.ModifyDeviceRequest
import ru.lanterix.terminal.common.TerminalDevice
import ru.lanterix.terminal.common.TerminalDeviceActivationRequest

@RestController
@RequestMapping("/devices/realKkm")
class RealKkmDevicesController(
    override val backofficeClient: BackofficeWebClientService,
    val replicationService: ReplicationService,
    val deviceDocumentRepository: KkmDeviceDocumentRepository,
    val applicationSettingsDocumentRepository: ApplicationSettingsDocumentRepository,
    val atolService: AtolService,
    val applicationState: ApplicationState,
    val encashmentDocumentRepository: EncashmentDocumentRepository,
    val tableOrderDocumentRepository: TableOrderDocumentRepository,
    val orderDocumentV2Repository: OrderDocumentV2Repository,
    val virtualKkmDeviceDocumentRepository: VirtualKkmDeviceDocumentRepository,
    val kitchenDisplayDocumentRepository: KitchenDisplayDocumentRepository,
    val shiftDocumentRepository: ShiftDocumentRepository,
    val ticketPrinterSettingsDictionary: TicketPrinterSettingsDictionary,
    val shiftManagerService: ShiftManagerService
) : BackOfficeAccessController(backofficeClient) {

    /**
     * Only CASHIN and CASHOUT have entries, so looking up any other EncashmentType gives null.
     * Each function gets an optional device address and an amount and returns the AtolService
     * result as a Mono<Int>.
     */
    val encashmentTypeFunc: Map<EncashmentType, (DeviceAddress?, BigDecimal) -> Mono<Int>> = mapOf(
        EncashmentType.CASHIN to CashIncomeFunction(atolService),
        EncashmentType.CASHOUT to CashOutcomeFunction(atolService)
    )

    /**
     * Opens a connection to the device, reports whether it is open, and closes it again so that a
     * ping holds no connection afterwards. A missing body reaches AtolService as a null address.
     */
    @PostMapping("/ping")
    fun ping(@RequestBody(required=false) deviceAddress: DeviceAddress? = null): Mono<Map<String, Boolean>> = mono {
        val fptr = atolService.connectDevice(deviceAddress)
        // isOpened is read before close(), so the reported status reflects the live connection.
        val res = fptr.isOpened
        fptr.close()
        return@mono mapOf("status" to res)
    }

    /**
     * The beep, deviceInformation and testCheck endpoints pass the optional address straight
     * through to the matching AtolService call and return its Int result.
     */
    @PostMapping("/beep")
    fun beep(@RequestBody(required=false) deviceAddress: DeviceAddress? = null): Mono<Int> = atolService.beep(deviceAddress)

    @PostMapping("/deviceInformation")
    fun deviceInformation(@RequestBody(required=false) deviceAddress: DeviceAddress? = null): Mono<Int> = atolService.info(deviceAddress)

    @PostMapping("/testCheck")
    fun testCheck(@RequestBody(required=false) deviceAddress: DeviceAddress? = null): Mono<Int> = atolService.testCheck(deviceAddress)

    /**
     * Lists only records not flagged deleted, so devices removed through DELETE disappear here.
     */
    @GetMapping
    fun devices(): Mono<DevicesResponse> = activated {
        deviceDocumentRepository.findByDeletedIsFalse()
            .map { it.toTerminalDevice() }
            .collectList()
            .map { DevicesResponse(it) }
    }

    /**
     * findById does not filter on deleted or status, so a soft-deleted device can still be fetched
     * by id. A missing id becomes UnknownDeviceException, which the handler at the bottom turns
     * into 404.
     */
    @GetMapping("/{id}")
    fun device(@PathVariable id: String): Mono<TerminalDevice> = activated {
        deviceDocumentRepository.findById(id)
            .map { it.toTerminalDevice() }
            .switchIfEmpty(Mono.error(UnknownDeviceException()))
    }

    /**
     * Works as an upsert keyed on deviceId compared case-insensitively. If a record already
     * exists, it is saved again as found. Otherwise a new record is built from the request.
     */
    @PutMapping
    fun addDevice(@RequestBody device: TerminalDevice): Mono<TerminalDevice> = activated {
        deviceDocumentRepository.findByDeviceIdIgnoreCase(device.deviceId)
            .switchIfEmpty(
                Mono.defer {
                    // Mono.defer means the new document is only built when the lookup is empty.
                    // Its id is set to the deviceId, so the /{id} endpoints use that deviceId as
                    // the path id.
                    Mono.just(KkmDeviceDocument(device).apply { id = device.deviceId })
                }
            )
            .flatMap { kkmDeviceDocument -> deviceDocumentRepository.save(kkmDeviceDocument) }
            .flatMap { d ->
                if (device.status == DeviceStatus.ACTIVE) {
                    // Only a device submitted with status ACTIVE is registered in
                    // ApplicationState, and the response waits for that registration to finish.
                    applicationState.setRealKkmDevice(d).then(Mono.just(d))
                } else {
                    Mono.just(d)
                }
            }
            .map { it.toTerminalDevice() }
    }

    /**
     * Each step is a function object that gets this controller for repository and service access:
     * save the modified record, update its settings, then map it to a TerminalDevice. A missing id
     * leaves the chain empty.
     */
    @PostMapping("/{id}")
    fun modifyDevice(@PathVariable id: String, @RequestBody request: ModifyDeviceRequest): Mono<TerminalDevice> = userAuthenticated {
        deviceDocumentRepository.findById(id)
            .flatMap(ModifyDeviceSaver(request, this))
            .flatMap(ModifyDeviceSettingsUpdater(this))
            .map(ModifiedDeviceToTerminal)
    }

    @DeleteMapping("/{id}")
    fun removeDevice(
        @PathVariable id: String
    ): Mono<TerminalDevice> = activated {
        // Only an INACTIVE device can be removed. An active or unknown id both fail with
        // UnknownDeviceException (404).
        deviceDocumentRepository.findByIdAndStatus(id, DeviceStatus.INACTIVE)
            .switchIfEmpty(Mono.error(UnknownDeviceException()))
            .flatMap { d ->
                applicationState.unsetRealKkmDevice(d)
                        .then(
                            deviceDocumentRepository.save(
                                d.copy(
                                    deleted = true
                                )
                            )
                        )
            }
            .map {
                // The saved copy has deleted = true, which hides it from the device list while
                // keeping the record.
                val obj = it.toTerminalDevice()
                obj
            }
    }

    /**
     * Looks up the device connected at the given address.
     */
    @PostMapping("/findByIpAddress")
    fun findByIpAddress(@RequestBody address: DeviceAddress? = null): Mono<FindDeviceResponse> = activated {
        // Errors from connecting are recovered by FindDeviceErrorHandler, which gets this
        // controller. The result therefore comes from that handler instead of propagating to the
        // exception handlers.
        atolService.connect(address)
            .map(AtolDeviceToFindResponse)
            .onErrorResume(FindDeviceErrorHandler(this))
    }

    /**
     * Activates the inactive device with the given id at this POS.
     */
    @PostMapping("/{id}/activate")
    fun activateDevice(
        @PathVariable id: String,
        @RequestBody request: TerminalDeviceActivationRequest
    ): Mono<TerminalDevice> = userAuthenticated {
        // The order of steps matters: the hardware is set up first, then the record is saved as
        // ACTIVE with the requested organizationId, then it is registered in ApplicationState. If
        // setup fails, the stored record stays INACTIVE.
        deviceDocumentRepository.findByIdAndStatus(id, DeviceStatus.INACTIVE)
            .switchIfEmpty(Mono.error(UnknownDeviceException()))
            .flatMap { d ->
                // Connect to KKM and set it up with the requested settings
                atolService.setUpAtolDeviceAfterActivation(d)
                    .then(Mono.just(d))
            }
            .flatMap { d ->
                deviceDocumentRepository.save(
                    d.copy(
                        status = DeviceStatus.ACTIVE,
                        organizationId = request.organizationId
                    )
                )
            }
            .flatMap { d ->
                applicationState.setRealKkmDevice(d).then(Mono.just(d))
            }
            .map { it.toTerminalDevice() }
    }

    @PostMapping("/{id}/deactivate")
    fun deactivateDevice(@PathVariable id: String): Mono<TerminalDevice> {
        // Not wrapped in activated or userAuthenticated. An id that is not ACTIVE gives an empty
        // Mono, so nothing is changed and no body is returned.
        return deviceDocumentRepository.findByIdAndStatus(id, DeviceStatus.ACTIVE)
            .flatMap {
                // The document is captured here because the inner map's it is the result of
                // clearing the printer settings, not the record. If that clear completes empty,
                // the map never runs, and nothing is saved or unregistered.
                val doc = it
                Mono.just(it.toTerminalDevice())
                    .flatMap { d ->
                        atolService.clearTicketPrinterSettingsForDevice(d)
                    }
                    .map {
                        doc.copy(
                            status = DeviceStatus.INACTIVE
                        )
                    }

            }
            .flatMap {
                // The INACTIVE copy is persisted before the device is unregistered from
                // ApplicationState.
                deviceDocumentRepository.save(it)
            }
            .flatMap { kkmDeviceDocument ->
                applicationState
                    .unsetRealKkmDevice(kkmDeviceDocument)
                    .map { kkmDeviceDocument }
            }
            .map { it.toTerminalDevice() }
    }

    /**
     * Closes the active device with the given id on behalf of the current user.
     */
    @PostMapping("/{id}/close")
    fun closeDevice(@PathVariable id: String): Mono<TerminalDevice> {
        log.warn("CLOSING DEVICE $id...")
        // Looks up the settings document with id "applicationSettings" and a non-null current
        // user. Without one the request fails with UnauthorizedAccessLevel before any device is
        // touched.
        return applicationSettingsDocumentRepository
            .findByIdAndCurrentUserIsNotNull("applicationSettings")
            .switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap { appDoc ->
                deviceDocumentRepository.findByIdAndStatus(id, DeviceStatus.ACTIVE)
                    .flatMap(CloseDeviceStep(this, appDoc))
            }
    }

    /**
     * Opens the device with the given id using the register values of its last closed shift.
     */
    @PostMapping("/{id}/open")
    fun openDevice(@PathVariable id: String): Mono<TerminalDevice> {
        // Uses the same current-user check as closeDevice. OpenDeviceFindDeviceStep receives the
        // register values of the device's last closed shift together with the id and the settings
        // document.
        return applicationSettingsDocumentRepository
            .findByIdAndCurrentUserIsNotNull("applicationSettings")
            .switchIfEmpty(Mono.error(UnauthorizedAccessLevel()))
            .flatMap { appDoc ->
                shiftManagerService
                    .getRegisterValuesLastClosedShiftDocument(id)
                    .flatMap(OpenDeviceFindDeviceStep(this, id, appDoc))
            }
            .map { it.toTerminalDevice() }
    }

    @GetMapping("/{id}/shiftState")
    fun shiftState(
        @PathVariable id: String
    ): Mono<AtolDeviceShift> {
        // Works for a device in any status, including inactive or deleted ones. An unknown id
        // gives 404.
        return deviceDocumentRepository.findById(id)
            .switchIfEmpty(Mono.error(UnknownDeviceException()))
            .flatMap {
                atolService.shiftState(it)
            }
    }

    @PostMapping("/{id}/report")
    fun report(
        @PathVariable id: String
    ): Mono<Unit> {
        // Runs only for an ACTIVE device. The AtolService result is discarded and the endpoint
        // always completes empty.
        return deviceDocumentRepository.findByIdAndStatus(id, DeviceStatus.ACTIVE)
            .flatMap {
                atolService.report(it)
            }
            .flatMap {
                Mono.empty<Unit>()
            }
    }

    @PostMapping("/{id}/cancelOrder")
    fun cancelOrder(@PathVariable id: String): Mono<Unit> {
        // Any status is accepted. The value returned by cancelPrint is produced inside map and
        // then dropped by the flatMap below, so the response is always empty.
        return deviceDocumentRepository.findById(id)
            .switchIfEmpty(Mono.error(UnknownDeviceException()))
            .map {
                log.warn("Cancelling order, device: ${it.id} ...")
                atolService.cancelPrint(it.deviceAddress)
            }
            .flatMap { Mono.empty<Unit>() }
    }

    @PostMapping("/{id}/continueOrder")
    fun continueOrder(@PathVariable id: String): Mono<Unit> = deviceDocumentRepository.findById(id)
        .switchIfEmpty(Mono.error(UnknownDeviceException()))
        .flatMap { document ->
            log.warn("Continue order ${applicationState.currentOrderId}, device: ${document.id} ...")
            // The !! throws if ApplicationState has no current order. The order must be on this
            // device, meaning its kkmManufacturerDeviceId equals the device's deviceId. A mismatch
            // or a missing order gives UnknownDeviceException (404).
            tableOrderDocumentRepository.findById(applicationState.currentOrderId!!)
                .filter { curOrder -> curOrder.kkmManufacturerDeviceId == document.deviceId }
                .switchIfEmpty(Mono.error(UnknownDeviceException()))
                .flatMap(ContinuePrintStep(this, document))
        }
        .flatMap { Mono.empty<Unit>() }

    @PutMapping("/{id}/encashment")
    fun addEncashment(
        @PathVariable id: String,
        @RequestBody request: Encashment
    ): Mono<Encashment> = deviceDocumentRepository.findById(id)
        .filter {
            // An encashment needs a device that exists, is ACTIVE and passes HasShiftFilter.
            // Failing any of these gives DeviceShiftIsAlreadyClosedException, which becomes a 400
            // with an empty body.
            it.status == DeviceStatus.ACTIVE
        }
        .filter(HasShiftFilter)
        .switchIfEmpty(Mono.error(DeviceShiftIsAlreadyClosedException("device")))
        .flatMap(EncashmentFlowStep(request, this))
        .switchIfEmpty(Mono.defer { Mono.just(request) })

    /**
     * An unknown id completes empty instead of returning 404. Otherwise the cash sum reported by
     * AtolService is wrapped in CurrentEncashment.
     */
    @GetMapping("/{id}/encashment")
    fun encashment(@PathVariable id: String): Mono<CurrentEncashment> = deviceDocumentRepository.findById(id)
        .flatMap {
            atolService.cashSum(it)
        }
        .map {
            CurrentEncashment(it)
        }

    @GetMapping("/{id}/counters")
    fun counters(@PathVariable id: String): Mono<CountersResponse> {
        // Uses the most recently created shift document for this kkmId. If the device has no
        // shift, default-constructed counters are returned instead of an error.
        return shiftDocumentRepository.findFirstByKkmIdOrderByCreateTimeDesc(id)
            .map(CountersMapper)
            .switchIfEmpty(
                Mono.just(
                    CountersResponse(
                        ShiftSellCountersFront(),
                        ShiftOtherCountersFront(),
                        ShiftOtherCountersFront(),
                        ShiftRegisterValues()
                    )
                )
            )
    }

    /**
     * Overrides the base handler to log the exception's reason and return its toMap() as a 400
     * body.
     */
    @ExceptionHandler(CommonException::class)
    @ResponseStatus(value = HttpStatus.BAD_REQUEST, reason = "CommonException")
    override fun handleCommonException(e: CommonException): Map<String, String> {
        log.error("!!!Handling common exception, atolCode = ${e.reason}", e)
        return e.toMap()
    }

    /**
     * A DeviceConnectionException becomes a bare 404. Like the two other handlers with empty
     * bodies, only the status comes from the annotation.
     */
    @ExceptionHandler(DeviceConnectionException::class)
    @ResponseStatus(HttpStatus.NOT_FOUND)
    fun handleDeviceConnectionException(response: ServerHttpResponse) {
    }

    @ExceptionHandler(DeviceShiftIsAlreadyClosedException::class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    fun handleDeviceShiftIsClosedException(response: ServerHttpResponse) {
    }

    /**
     * Unlike the empty handlers, this one returns the exception's toMap() so the 400 carries
     * details.
     */
    @ExceptionHandler(ShiftNotFoundDeviceException::class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    fun handleShiftNotFoundDeviceException(e: ShiftNotFoundDeviceException): Map<String, String> = e.toMap()

    @ExceptionHandler(UnknownDeviceException::class)
    @ResponseStatus(HttpStatus.NOT_FOUND)
    fun handleUnknownKkmDeviceException(response: ServerHttpResponse) {
    }
}
