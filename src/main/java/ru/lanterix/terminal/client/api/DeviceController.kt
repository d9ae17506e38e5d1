/*
 * Serves reactive REST endpoints for virtual devices. Each handler reads or writes a subtype of
 * VirtualDeviceDocument through the repository wrapper. Most handlers run inside
 * backofficeClient.checkAccessLevel. Deletion and deactivation go to the backoffice first, and its
 * reply is merged back into the local document. Every change to the enabled flag goes through
 * enableDevice, which also saves. Activation counts the organization's enabled devices and hands
 * that count to DeviceActivationEnabler, which calls back into enableDevice.
 */
package ru.lanterix.terminal.client.api

import org.springframework.http.HttpStatus
import org.springframework.web.bind.annotation.DeleteMapping
import org.springframework.web.bind.annotation.ExceptionHandler
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.PutMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.ResponseStatus
import reactor.core.publisher.Mono
import ru.lanterix.terminal.app.AccessLevel
import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.database.TableOrderDocumentRepository
import ru.lanterix.terminal.client.database.VirtualDeviceDocument
import ru.lanterix.terminal.common.AddVirtualDeviceRequest
import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.common.ModifyDeviceRequest
import ru.lanterix.terminal.common.PrinterSettings
import ru.lanterix.terminal.common.TerminalDeviceActivationRequest
import ru.lanterix.terminal.common.VirtualDeviceItem
import ru.lanterix.terminal.common.VirtualDevicesResponse

/**
 * Subclasses fix T and supply the repository wrapper, so every handler here works on that one
 * document type.
 */
abstract class DeviceController<T : VirtualDeviceDocument>(
        protected open val backofficeClient: BackofficeWebClientService,
        protected open val replicationService: ReplicationService,
        protected open val applicationState: ApplicationState,
        internal open val repository: VirtualDeviceRepositoryWrapper<T>,
        private val replicationTableName: String,
        private val tableOrderDocumentRepository: TableOrderDocumentRepository
) {

    /**
     * Keeps non-deleted devices that are NEW or belong to this terminal. The comparator compares
     * o2 to o1, so enabled devices come first: [false, true] sorts to [true, false]. With no
     * matches, the response still carries an empty list.
     */
    @GetMapping
    fun devices(): Mono<VirtualDevicesResponse> = repository.findByDeletedIsFalse()
            .map { it.toVirtualDeviceItem() }
            .filter { listOf(DeviceStatus.NEW).contains(it.status) || it.terminalId == applicationState.terminalId }
            .sort { o1, o2 -> o2.enabled.compareTo(o1.enabled) }
            .collectList()
            .map { VirtualDevicesResponse(it) }

    /**
     * Needs the ACTIVATED level; a missing id becomes UnknownDeviceException, which the handler
     * below turns into 404.
     */
    @GetMapping("/{id}")
    fun device(@PathVariable id: String): Mono<VirtualDeviceItem> =
            backofficeClient.checkAccessLevel(AccessLevel.ACTIVATED) {
                repository.findById(id).map { it.toVirtualDeviceItem() }.switchIfEmpty(Mono.error(UnknownDeviceException()))
            }

    /**
     * Creation is left entirely to the repository wrapper; only the stored result is converted to
     * an item.
     */
    @PutMapping
    fun addDevice(@RequestBody request: AddVirtualDeviceRequest): Mono<VirtualDeviceItem> =
            repository.addNewVirtualDevice(request).map { it.toVirtualDeviceItem() }

    @PostMapping("/{id}")
    fun modifyDevice(
            @PathVariable id: String,
            @RequestBody request: ModifyDeviceRequest
    ): Mono<VirtualDeviceItem> =
            backofficeClient.checkAccessLevel(AccessLevel.USER_AUTHENTICATED) {
                repository.findById(id)
                        .switchIfEmpty(Mono.error(UnknownDeviceException()))
                        .flatMap { document ->
                            document.name = request.name
                            // The name is always overwritten, but print settings change only when
                            // the request carries them.
                            request.printSetting?.let { printSettings ->
                                document.printSetting = printSettings
                                if (printSettings == PrinterSettings.USE_WITH_PRINTING) {
                                    // When printing is requested, printerDeviceId must be present,
                                    // since a null here throws before anything is saved.
                                    document.kdsId = request.printerDeviceId!!
                                } else {
                                    document.kdsId = null
                                }
                            }
                            // The request's enabled value is applied, and the save inside
                            // enableDevice also stores the name and print changes made above.
                            this.enableDevice(document, request.enabled)
                        }
                        .map { it.toVirtualDeviceItem() }
            }

    @DeleteMapping("/{id}")
    fun deleteDevice(@PathVariable id: String): Mono<VirtualDeviceItem> =
            backofficeClient.checkAccessLevel(AccessLevel.USER_AUTHENTICATED) {
                // Only INACTIVE or NEW devices that are not already marked deleted qualify. The
                // backoffice deletes first, then its reply is merged into the document and saved.
                // If the backoffice call fails, nothing is saved locally.
                repository.findByIdAndStateIn(id, DeviceStatus.INACTIVE, DeviceStatus.NEW)
                        .filter { !it.deleted }
                        .switchIfEmpty(Mono.error(UnknownDeviceException()))
                        .flatMap { kkmDevice ->
                            Mono.just(kkmDevice.toVirtualDeviceItem())
                                    .flatMap { backofficeClient.deleteVirtualKkmDevice(it) }
                                    .map { kkmDevice.fromVirtualDeviceItem(it) }
                        }
                        .flatMap { repository.save(it as T) }
                        .map { it.toVirtualDeviceItem() }
            }

    @PostMapping("/{id}/activate")
    fun activateDevice(@PathVariable id: String, @RequestBody request: TerminalDeviceActivationRequest): Mono<VirtualDeviceItem> =
            backofficeClient.checkAccessLevel(AccessLevel.USER_AUTHENTICATED) {
                // Only NEW or INACTIVE devices can be activated. The enabled count is read after
                // activateVirtualDevice. A count of 0 enables the device; a count of 3, for
                // example, saves it disabled.
                repository.findByIdAndStateIn(id, DeviceStatus.NEW, DeviceStatus.INACTIVE)
                        .switchIfEmpty(Mono.error(UnknownDeviceException()))
                        .flatMap { device ->
                            repository.activateVirtualDevice(device, request.organizationId)
                        }
                        .flatMap { device ->
                            repository.countByEnabledIsTrueAndOrganizationId(request.organizationId)
                                    .flatMap(DeviceActivationEnabler(this, device))
                        }
                        .flatMap { repository.save(it) }
                        .map { it.toVirtualDeviceItem() }
            }

    @PostMapping("/{id}/deactivate")
    fun deactivateDevice(@PathVariable id: String): Mono<VirtualDeviceItem> =
            backofficeClient.checkAccessLevel(AccessLevel.USER_AUTHENTICATED) {
                // Only ACTIVE devices qualify. The backoffice's deactivated item is merged into
                // the document, which is then disabled and saved.
                repository.findByIdAndStateIn(id, DeviceStatus.ACTIVE)
                        .switchIfEmpty(Mono.error(UnknownDeviceException()))
                        .flatMap { device ->
                            backofficeClient.deactivateVirtualKkmDevice(device.toVirtualDeviceItem())
                                    .map { device.fromVirtualDeviceItem(it) as T }
                        }
                        .flatMap { this.enableDevice(it, false) }
                        .map { it.toVirtualDeviceItem() }
            }

    /**
     * Overridable shared step that sets the flag and returns the document as the repository saved
     * it. modifyDevice, deactivateDevice and DeviceActivationEnabler all rely on it for
     * persistence.
     */
    open fun enableDevice(device: T, enabled: Boolean): Mono<T> = Mono.justOrEmpty(device)
            .flatMap { document ->
                document.enabled = enabled
                repository.save(document)
            }

    /**
     * The body is empty; the annotation alone makes the response 401.
     */
    @ExceptionHandler(UnauthorizedAccessLevel::class)
    @ResponseStatus(HttpStatus.UNAUTHORIZED)
    fun handleUnauthorized() {
    }

    /**
     * Any handler's UnknownDeviceException ends as an empty 404 response.
     */
    @ExceptionHandler(UnknownDeviceException::class)
    @ResponseStatus(HttpStatus.NOT_FOUND)
    fun handleUnknownKkmDeviceException() {
    }
}
