/*
 * Serves HTTP endpoints for payment terminal devices. It lists, looks up, registers, modifies,
 * activates, deactivates and removes stored device documents, and it runs driver operations such
 * as ping, device info, X-report, refund and emergency cancel. Many handlers load a
 * PosDeviceDocument and pass it to a function object that gets this controller as context. They
 * then finish with mapToRealPosDevice, which joins the device's newest shift record. Address-based
 * endpoints skip the repository and talk to a driver picked by port, and PosDriverException raised
 * in a handler gets a 400 status.
 */
package ru.lanterix.terminal.client.api.realPos

import kotlinx.coroutines.reactor.mono
import org.springframework.http.HttpStatus
import org.springframework.web.bind.annotation.DeleteMapping
import org.springframework.web.bind.annotation.ExceptionHandler
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.PutMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RequestParam
import org.springframework.web.bind.annotation.ResponseStatus
import org.springframework.web.bind.annotation.RestController
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.client.api.BackOfficeAccessController
import ru.lanterix.terminal.client.api.DeviceNotFoundException
import ru.lanterix.terminal.client.api.FindDeviceResponse
import ru.lanterix.terminal.client.api.UnknownDeviceException
import ru.lanterix.terminal.client.api.realPos.exceptions.toFrontException
import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.client.database.PosDeviceDocumentRepository
import ru.lanterix.terminal.client.database.PosPaymentDocumentRepository
import ru.lanterix.terminal.client.database.PosRefundDocumentRepository
import ru.lanterix.terminal.client.database.PosShiftDocumentRepository
import ru.lanterix.terminal.client.managers.PosShiftManagerService
import ru.lanterix.terminal.common.DeviceAddress
import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.common.ModifyDeviceRequest
import ru.lanterix.terminal.common.TerminalDeviceActivationRequest
import ru.lanterix.terminal.pos.driver.PosDriver
import ru.lanterix.terminal.pos.driver.PosDriverException
import ru.lanterix.terminal.pos.eftpos.EftposPosDriver
import ru.lanterix.terminal.pos.inpas.InpasPosDriver
import ru.lanterix.terminal.pos.ttk.TtkPosDriver

/**
 * Function objects built below receive this controller, so they reach repositories and services
 * through these constructor properties; backofficeClient is public because it overrides the
 * parent's property.
 */
@RequestMapping("/devices/realPos")
@RestController
class RealPosDevicesController(
    public override val backofficeClient: BackofficeWebClientService,
    val posShiftDocumentRepository: PosShiftDocumentRepository,
    val posPaymentDocumentRepository: PosPaymentDocumentRepository,
    val posRefundDocumentRepository: PosRefundDocumentRepository,
    val deviceDocumentRepository: PosDeviceDocumentRepository,
    val posDriverService: PosDriverService,
    val posShiftManagerService: PosShiftManagerService,
    val applicationState: ApplicationState
): BackOfficeAccessController(backofficeClient) {

    @GetMapping
    fun devices() = activated {
        // Only documents not flagged deleted are listed, and the whole flux is collected under an
        // "items" key, so an empty repository yields {"items": []} rather than an empty body.
        deviceDocumentRepository.findByDeletedIsFalse().mapToRealPosDevice()
            .collectList()
            .map { mapOf("items" to it) }
    }

    @GetMapping("/{id}")
    fun device(@PathVariable id: String) = activated {
        // Mapping an empty lookup stays empty, so switchIfEmpty turns an unknown id into
        // UnknownPosDeviceException instead of an empty response.
        deviceDocumentRepository.findByDeviceId(id)
            .mapToRealPosDevice()
            .switchIfEmpty(Mono.error(UnknownPosDeviceException()))
    }

    @PostMapping("/findByIpAddress")
    fun findByIpAddress(@RequestBody address: DeviceAddress): Mono<FindDeviceResponse> = activated {
        // The call object is created per request with the address and this controller, then
        // invoked at once through its invoke operator.
        FindByIpAddressCall(address, this@RealPosDevicesController)()
    }

    @PostMapping("/ping")
    fun ping(@RequestBody address: DeviceAddress) = mono {
        // Only reachability matters: the device info is discarded, and any exception thrown here
        // escapes the mono block instead of yielding status true.
        posDriverForAddress(address).deviceInfo()

        mapOf("status" to true)
    }

    @PostMapping("/deviceInfo")
    fun deviceInfo(@RequestBody address: DeviceAddress) = mono {
        // The two identifiers are read live from the terminal through a driver picked by port, not
        // from a stored document.
        val deviceInfo = posDriverForAddress(address).deviceInfo()

        mapOf(
            "deviceId" to deviceInfo.deviceId,
            "identifier" to deviceInfo.identifier
        )
    }

    @PostMapping("/{id}/ping")
    fun ping(@PathVariable id: String) = activated {
        // Unlike the address-based ping, this resolves the driver of a registered device by id
        // through the driver service.
        posDriverService.getDriver(id)
            .flatMap(PingMonoFactory)
            .map { mapOf("status" to true) }
    }

    @PostMapping("/{id}/emergencyCancel")
    fun emergencyCancel(@PathVariable id: String) = activated {
        // A missing document fails with DeviceNotFoundException first, so EmergencyCancelMapper
        // only runs on an existing document.
        deviceDocumentRepository.findByDeviceId(id)
            .switchIfEmpty(Mono.error(DeviceNotFoundException()))
            .flatMap(EmergencyCancelMapper(this@RealPosDevicesController, id))
            .mapToRealPosDevice()
    }

    @PostMapping("/{id}/checkUnresolvedTask")
    fun checkUnresolvedTask(@PathVariable id: String) = activated {
        // Same lookup-then-act shape as emergencyCancel; the mapper's resulting document is turned
        // back into the device view.
        deviceDocumentRepository.findByDeviceId(id)
            .switchIfEmpty(Mono.error(DeviceNotFoundException()))
            .flatMap(ResolveUnresolvedTask(this@RealPosDevicesController, id))
            .mapToRealPosDevice()
    }

    @PostMapping("/{id}/close")
    fun close(@PathVariable id: String) = activated {
        // The result of CloseRealPosDevice is returned as it is, without mapToRealPosDevice,
        // unlike the neighbouring actions.
        deviceDocumentRepository.findByDeviceId(id)
            .switchIfEmpty(Mono.error(DeviceNotFoundException()))
            .flatMap(CloseRealPosDevice(this@RealPosDevicesController, id))
    }

    @PostMapping("/{id}/report")
    fun report(@PathVariable id: String) = activated {
        // The X-report is fetched from the driver service first; ReportDeviceFunction then
        // receives that report along with the device id.
        posDriverService.xReport(id)
            .flatMap(ReportDeviceFunction(this@RealPosDevicesController, id))
    }

    @PostMapping("/{id}/refund")
    fun refund(@PathVariable id: String, @RequestBody refund: RefundPosDeviceClient) = activated {
        // Only amount, authorization code and RRN are forwarded; once the refund Mono emits, the
        // reply is reduced to a status flag.
        posShiftManagerService.createRefund(id, refund.amount, refund.authorizationCode, refund.rrn)
            .map { mapOf("status" to true) }
    }

    @GetMapping("/posPayments")
    fun posPayments(
        @RequestParam(required = false) deviceId: String,
        @RequestParam(required = false, defaultValue = "0") page: Int? = 0,
        @RequestParam(required = false, defaultValue = "100") size: Int? = 100
    ) = activated {
        // Payments are scoped to the device's newest shift by create time. If there is no shift,
        // PosPaymentsOpenedFilter rejects it, or the fetcher emits nothing, the response is an
        // empty items list. page and size default to 0 and 100.
        posShiftDocumentRepository.findFirstByDeviceIdOrderByCreateTimeDesc(deviceId)
            .filter(PosPaymentsOpenedFilter)
            .flatMap(PosPaymentsFetcher(this@RealPosDevicesController, page, size))
            .switchIfEmpty(Mono.just(mapOf("items" to listOf<PosPayment>())))
    }

    @GetMapping("/posRefunds")
    fun posRefunds(
        @RequestParam(required = false) deviceId: String,
        @RequestParam(required = false, defaultValue = "0") page: Int? = 0,
        @RequestParam(required = false, defaultValue = "100") size: Int? = 100
    ) = activated {
        // Mirrors posPayments with the refund filter and fetcher, including the same empty-list
        // fallback.
        posShiftDocumentRepository.findFirstByDeviceIdOrderByCreateTimeDesc(deviceId)
            .filter(PosRefundsOpenedFilter)
            .flatMap(PosRefundsFetcher(this@RealPosDevicesController, page, size))
            .switchIfEmpty(Mono.just(mapOf("items" to listOf<PosRefund>())))
    }

    @GetMapping("/posPayments/{id}")
    fun getPosPayment(@PathVariable id: String) = activated {
        // An unknown id completes empty rather than raising an error.
        posPaymentDocumentRepository.findById(id)
            .map { PosPayment(it) }
    }

    @PostMapping("/posPayments/{id}/cancel")
    fun cancelPosPayment(@PathVariable id: String) = activated {
        posShiftManagerService.cancelPayment(id)
            .map { PosPayment(it) }
    }

    @PostMapping("/posPayments/{id}/copyPrint")
    fun copyPrintPosPayment(@PathVariable id: String) = activated {
        // The copy print runs only when the payment document exists; otherwise the response is
        // empty.
        posPaymentDocumentRepository.findById(id)
            .flatMap(PosPaymentCopyPrinter(this@RealPosDevicesController))
    }

    @PutMapping
    fun addDevice(@RequestBody device: RealPosDevice) = activated {
        // An existing document with the same deviceId is reused; otherwise a new one is built from
        // the request. Mono.defer delays that construction until the lookup is known to be empty,
        // and FillNewDeviceDocument then works on whichever document came through.
        deviceDocumentRepository.findByDeviceId(device.deviceId)
            .switchIfEmpty(Mono.defer { Mono.just(PosDeviceDocument(device)) })
            .flatMap(FillNewDeviceDocument(this@RealPosDevicesController, device))
            .mapToRealPosDevice()
    }

    @PostMapping("/{id}")
    fun modifyDevice(@PathVariable id: String, @RequestBody request: ModifyDeviceRequest) = userAuthenticated {
        // Guarded by userAuthenticated rather than activated; an unknown id completes empty
        // instead of failing.
        deviceDocumentRepository.findByDeviceId(id)
            .flatMap(ModifyDeviceDocumentUpdate(request, this@RealPosDevicesController))
            .mapToRealPosDevice()
    }

    @DeleteMapping("/{id}")
    fun removeDevice(@PathVariable id: String) = activated {
        // Only INACTIVE devices match, so both an active device and an unknown id fail with
        // UnknownDeviceException.
        deviceDocumentRepository.findByDeviceIdAndStateIn(id, DeviceStatus.INACTIVE)
            .switchIfEmpty(Mono.error(UnknownDeviceException()))
            .flatMap(RemoveDeviceFunction(this@RealPosDevicesController, id))
            .mapToRealPosDevice()
    }

    @PostMapping("/{id}/activate")
    fun activateDevice(@PathVariable id: String, @RequestBody request: TerminalDeviceActivationRequest) = userAuthenticated {
        // Order matters: ActivateRealPosDocument runs on the inactive document first, and
        // SetDeviceActive works on its result before the view is built.
        deviceDocumentRepository.findByDeviceIdAndStateIn(id, DeviceStatus.INACTIVE)
            .switchIfEmpty(Mono.error(UnknownDeviceException()))
            .flatMap(ActivateRealPosDocument(request, this@RealPosDevicesController))
            .flatMap(SetDeviceActive(request, this@RealPosDevicesController))
            .mapToRealPosDevice()
    }

    @PostMapping("/{id}/deactivate")
    fun deactivateDevice(@PathVariable id: String) = deviceDocumentRepository.findByDeviceIdAndStateIn(id, DeviceStatus.ACTIVE)
            .flatMap { document ->
                Mono.just(document.toPosDeviceServerRequest())
                    .flatMap(DeactivateRealPosDeviceCall(this))
                    .map(DeviceDocumentProvider(document))
            }
            .map(DeviceDeactivator)
            .flatMap(deviceDocumentRepository::save)
            .mapToRealPosDevice()

    /**
     * The device view comes from the newest shift by create time, or, with no shift, from the
     * document plus its unresolved task. getUnresolvedTask runs for every document, because
     * Mono.just evaluates its argument before switchIfEmpty knows whether the fallback is used.
     */
    internal fun Mono<PosDeviceDocument>.mapToRealPosDevice() = flatMap { document ->
            posShiftDocumentRepository.findFirstByDeviceIdOrderByCreateTimeDesc(document.deviceId)
                .map(ShiftToRealPosDeviceMapper(document, this@RealPosDevicesController))
                .switchIfEmpty(
                    Mono.just(
                        document.toRealPosDevice(
                            unresolvedTask = posDriverService.getUnresolvedTask(document.deviceId)
                        )
                    )
                )
        }

    /**
     * Flux counterpart using ShiftToRealPosDeviceAltMapper; flatMap runs the per-device lookups
     * concurrently, so output order need not follow repository order.
     */
    private fun Flux<PosDeviceDocument>.mapToRealPosDevice() = flatMap { document ->
        posShiftDocumentRepository.findFirstByDeviceIdOrderByCreateTimeDesc(document.deviceId)
            .map(ShiftToRealPosDeviceAltMapper(document, this@RealPosDevicesController))
            .switchIfEmpty(
                Mono.just(
                    document.toRealPosDevice(
                        unresolvedTask = posDriverService.getUnresolvedTask(document.deviceId)
                    )
                )
            )
    }

    // The driver type is chosen by the device's port
    internal fun posDriverForAddress(address: DeviceAddress): PosDriver {
        // For example, port 8888 gives a TtkPosDriver on the same ip and port, while port 80
        // matches no branch and throws UnknownPosDeviceException.
        return when (address.port) {
            4001 -> EftposPosDriver(address.ip, address.port)
            8888 -> TtkPosDriver(address.ip, address.port)
            27015 -> InpasPosDriver(address.ip, address.port)
            else -> throw UnknownPosDeviceException()
        }
    }

    @ExceptionHandler(PosDriverException::class)
    @ResponseStatus(reason = "PosDriverException", value = HttpStatus.BAD_REQUEST)
    fun handleCommonException(e: PosDriverException): Map<String, String> {
        // Spring calls this for PosDriverException thrown in this controller's handlers; the
        // exception is converted to its front-facing form and returned as a map, with status 400
        // from the annotation.
        return e.toFrontException().toMap()
    }
}
