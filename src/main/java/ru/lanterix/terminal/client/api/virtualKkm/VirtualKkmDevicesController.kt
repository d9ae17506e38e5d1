/*
 * REST endpoints under /devices/virtualKkm that open and close a virtual KKM device's shift,
 * report its counters, record and read encashments, return counters and switch the device on or
 * off. Each handler builds a Reactor chain: it looks the device up through the repository wrapper,
 * filters on shift state, and turns an empty result into an error with switchIfEmpty. The work is
 * then handed to step objects that receive this controller, so they can reach its repositories and
 * services. Exceptions raised in the chains are answered with HTTP 400 by the two handlers at the
 * end.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import org.springframework.http.HttpStatus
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
import ru.lanterix.terminal.client.api.DeviceController
import ru.lanterix.terminal.client.api.DeviceShiftIsAlreadyClosedException
import ru.lanterix.terminal.client.api.DeviceShiftIsAlreadyOpenedException
import ru.lanterix.terminal.client.api.ShiftNotFoundDeviceException
import ru.lanterix.terminal.client.api.errors.CommonException
import ru.lanterix.terminal.client.api.order.KdsDeviceLocator
import ru.lanterix.terminal.client.database.CountersResponse
import ru.lanterix.terminal.client.database.EncashmentDocumentRepository
import ru.lanterix.terminal.client.database.KitchenDisplayDocumentRepository
import ru.lanterix.terminal.client.database.OrderDocumentV2Repository
import ru.lanterix.terminal.client.database.ShiftActionType
import ru.lanterix.terminal.client.database.ShiftDocumentRepository
import ru.lanterix.terminal.client.database.ShiftOtherCountersFront
import ru.lanterix.terminal.client.database.ShiftRegisterValues
import ru.lanterix.terminal.client.database.ShiftSellCountersFront
import ru.lanterix.terminal.client.database.TableOrderDocumentRepository
import ru.lanterix.terminal.client.database.TerminalUserDocumentRepository
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument
import ru.lanterix.terminal.common.CurrentEncashment
import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.common.Encashment
import ru.lanterix.terminal.common.VirtualDeviceItem

/**
 * The base DeviceController receives the same client, replication service, state and repository,
 * plus a fixed string and the table order repository. The overridden constructor properties let
 * the step objects reach these through the controller.
 */
@RequestMapping("/devices/virtualKkm")
@RestController
class VirtualKkmDevicesController(
    override val backofficeClient: BackofficeWebClientService,
    override val replicationService: ReplicationService,
    public override val applicationState: ApplicationState,
    override val repository: VirtualKkmDeviceRepositoryWrapper,
    val orderDocumentV2Repository: OrderDocumentV2Repository,
    val tableOrderDocumentRepository: TableOrderDocumentRepository,
    val kitchenDisplayDocumentRepository: KitchenDisplayDocumentRepository,
    val kitchenDeviceTypeLocator: KdsDeviceLocator,
    val userDocumentRepository: TerminalUserDocumentRepository,
    val shiftDocumentRepository: ShiftDocumentRepository,
    val shiftManagerService: ShiftManagerService,
    val encashmentDocumentRepository: EncashmentDocumentRepository
) : DeviceController<VirtualKkmDeviceDocument>(
    backofficeClient,
    replicationService,
    applicationState,
    repository,
    "front_virtual_kkm_terminal",
    tableOrderDocumentRepository
) {

    @PostMapping("/{id}/close")
    fun closeDevice(@PathVariable id: String): Mono<VirtualDeviceItem> {
        // A missing device, an inactive one and one whose shift fails ShiftIsOpen all end in the
        // same DeviceShiftIsAlreadyClosedException. Otherwise the newest OPEN shift document, by
        // create time, is loaded; if none exists, ShiftNotFoundDeviceException is raised and
        // answered with 400. CloseDeviceShiftStep runs before CloseDeviceClearShift.
        return repository.findByIdAndStateIn(id, DeviceStatus.ACTIVE)
            .filter(ShiftIsOpen)
            .switchIfEmpty(Mono.error(DeviceShiftIsAlreadyClosedException("device")))
            .flatMap { currentDevice ->
                shiftDocumentRepository.findFirstByKkmIdAndActionTypeOrderByCreateTimeDesc(currentDevice.id, ShiftActionType.OPEN)
                    .switchIfEmpty(Mono.error(ShiftNotFoundDeviceException()))
                    .flatMap(CloseDeviceShiftStep(currentDevice, this))
                    .flatMap(CloseDeviceClearShift(this, currentDevice))
            }
            .map { it.toVirtualDeviceItem() }
    }

    @PostMapping("/{id}/open")
    fun openDevice(@PathVariable id: String): Mono<VirtualDeviceItem> {
        // Register values from the last closed shift are fetched before the device. If that Mono
        // is empty, the outer flatMap never runs and the response is empty. Otherwise the device
        // must be ACTIVE with a closed shift, pass the printer check, and is then opened with
        // those values.
        return shiftManagerService.getRegisterValuesLastClosedShiftDocument(id)
            .flatMap { openRegisterValues ->
                repository.findByIdAndStateIn(id, DeviceStatus.ACTIVE)
                    .filter(OpenDeviceIsShiftClosed)
                    .switchIfEmpty(Mono.error(DeviceShiftIsAlreadyOpenedException()))
                    .flatMap(OpenDeviceCheckPrinter(this))
                    .flatMap(OpenShiftForDevice(this, openRegisterValues))
            }
            .map { it.toVirtualDeviceItem() }
    }

    @PostMapping("/{id}/report")
    fun report(@PathVariable id: String): Mono<Unit> {
        // The device must carry a shift with a documentShiftId, and the !! assertions throw
        // otherwise. The final flatMap discards any result, so callers only see completion or an
        // error.
        return repository.findByIdAndStateIn(id, DeviceStatus.ACTIVE)
            .flatMap { currentDevice ->

                val shift = currentDevice.shift!!
                val documentShiftId = shift.documentShiftId!!
                // zipWith waits for both the order counters and the encashment counters. If either
                // Mono is empty, ReportCountersForDevice is never called.
                shiftManagerService.orderCounters(documentShiftId)
                    .zipWith(shiftManagerService.encashmentCounters(documentShiftId))
                    .flatMap(ReportCountersForDevice(currentDevice, this))
            }
            .flatMap { Mono.empty<Unit>() }
    }

    @PutMapping("/{id}/encashment")
    fun addEncashment(@PathVariable id: String, @RequestBody request: Encashment): Mono<Encashment> {
        // findById ignores device state, unlike the other handlers, and a missing device is
        // reported as DeviceShiftIsAlreadyClosedException.
        return repository.findById(id)
            .switchIfEmpty(Mono.error(DeviceShiftIsAlreadyClosedException("device")))
            .flatMap(AddEncashmentFlow(request, this))
            .switchIfEmpty(Mono.defer {
                // Reached only when AddEncashmentFlow completes without a value; the request body
                // is then echoed back unchanged.
                Mono.just(request)
            })
    }

    @GetMapping("/{id}/encashment")
    fun encashment(@PathVariable id: String): Mono<CurrentEncashment> {
        // The device lookup only gates on existence. The shift query uses the path id and takes
        // the newest shift document of any action type, so the response is empty when the device
        // or every shift is missing.
        return repository.findById(id)
            .flatMap {
                shiftDocumentRepository.findFirstByKkmIdOrderByCreateTimeDesc(id)
                    .map(EncashmentCashInRegister)
                    .map { CurrentEncashment(it) }
            }
    }

    /**
     * The base class applies the enabled flag first, and the branch reads the updated document
     * `it`. The step objects instead receive the original `device` argument.
     */
    override fun enableDevice(device: VirtualKkmDeviceDocument, enabled: Boolean): Mono<VirtualKkmDeviceDocument> {
        return super.enableDevice(device, enabled).flatMap {
            if (it.enabled) {
                // Orders are loaded from each emitted active device, each one gets the KKM
                // assigned, and all results are collected into one list before
                // EnableDeviceReturnDocument builds the reply.
                repository.setActiveVirtualDevice(it)
                    .flatMapMany(EnableDeviceLoadOrders(this, device))
                    .flatMap(EnableDeviceAssignKkm(this, device))
                    .collectList()
                    .map(EnableDeviceReturnDocument(it))
                    .switchIfEmpty(Mono.just(it))
            } else {
                // Disabling clears the active virtual device. If that emits nothing, the updated
                // document from the base class is returned.
                repository.unsetActiveVirtualDevice(it)
                    .switchIfEmpty(Mono.just(it))
            }
        }
    }

    // Falls back to empty counters when the device has no shift yet
    @GetMapping("/{id}/counters")
    fun counters(@PathVariable id: String): Mono<CountersResponse> = shiftDocumentRepository.findFirstByKkmIdOrderByCreateTimeDesc(id)
        .map(CountersResponseMapper)
        .switchIfEmpty(Mono.just(CountersResponse(
            ShiftSellCountersFront(),
            ShiftOtherCountersFront(),
            ShiftOtherCountersFront(),
            ShiftRegisterValues())
        ))

    /**
     * Sends the exception's toMap entries as the body, with status 400.
     */
    @ExceptionHandler(ShiftNotFoundDeviceException::class)
    @ResponseStatus(HttpStatus.BAD_REQUEST)
    fun handleShiftNotFoundDeviceException(e: ShiftNotFoundDeviceException): Map<String, String> = e.toMap()

    /**
     * Any CommonException escaping a handler here becomes 400 with the fixed reason
     * "CommonException".
     */
    @ExceptionHandler(CommonException::class)
    @ResponseStatus(reason = "CommonException", value = HttpStatus.BAD_REQUEST)
    fun handleCommonException(e: CommonException): Map<String, String> {
        return e.toMap()
    }
}
