/*
 * Adapts virtual POS device documents to the generic virtual device repository contract by
 * combining backoffice calls, local persistence and application state. Adding a device registers
 * it with the backoffice first and then saves the returned item locally. Activation and
 * deactivation send the device's item form to the backoffice and merge the reply into the same
 * document without saving it. The remaining lookups and save delegate straight to the repository.
 */
package ru.lanterix.terminal.client.api.virtualPos

import org.springframework.stereotype.Component
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.client.api.VirtualDeviceRepositoryWrapper
import ru.lanterix.terminal.client.database.VirtualPosDeviceDocument
import ru.lanterix.terminal.client.database.VirtualPosDeviceDocumentRepository
import ru.lanterix.terminal.common.AddVirtualDeviceRequest
import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.common.VirtualDeviceItem

@Component
class VirtualPosDeviceRepositoryWrapper(
    val repository: VirtualPosDeviceDocumentRepository,
    val backofficeClient: BackofficeWebClientService,
    val applicationState: ApplicationState
) : VirtualDeviceRepositoryWrapper<VirtualPosDeviceDocument>
{
    /**
     * Mono.defer builds a fresh document on each subscription, and nothing is saved here.
     */
    override fun newDeviceDocument(item: VirtualDeviceItem): Mono<VirtualPosDeviceDocument> = Mono.defer { Mono.just(VirtualPosDeviceDocument(item)) }

    /**
     * The local save runs only after the backoffice returns an item, so a backoffice error or
     * empty reply leaves the local store untouched.
     */
    override fun addNewVirtualDevice(request: AddVirtualDeviceRequest): Mono<VirtualPosDeviceDocument> =
        backofficeClient.addVirtualPosDevice(request).flatMap { item -> repository.save(VirtualPosDeviceDocument(item)) }

    /**
     * The result is whatever fromVirtualDeviceItem yields for the backoffice reply, and persisting
     * it is left to the caller.
     */
    override fun activateVirtualDevice(device: VirtualPosDeviceDocument, organizationId: Int): Mono<VirtualPosDeviceDocument> =
        backofficeClient.activateVirtualPosDevice(device.toVirtualDeviceItem(), organizationId).map { device.fromVirtualDeviceItem(it) }

    override fun deactivateVirtualDevice(device: VirtualPosDeviceDocument): Mono<VirtualPosDeviceDocument> =
        backofficeClient.deactivateVirtualPosDevice(device.toVirtualDeviceItem()).map { device.fromVirtualDeviceItem(it) }

    override fun setActiveVirtualDevice(device: VirtualPosDeviceDocument): Mono<VirtualPosDeviceDocument> {
        // Emits the input device only after the state update emits a value, so an empty update
        // gives an empty result.
        return applicationState.setVirtualPosDevice(device).map { device }
    }

    /**
     * The device is not passed to the application state and only becomes the emitted value.
     */
    override fun unsetActiveVirtualDevice(device: VirtualPosDeviceDocument): Mono<VirtualPosDeviceDocument> {
        return applicationState.unsetVirtualPosDevice().map { device }
    }

    override fun save(entity: VirtualPosDeviceDocument): Mono<VirtualPosDeviceDocument> = repository.save(entity)

    override fun findByBackofficeId(backofficeId: Int): Mono<VirtualPosDeviceDocument> = repository.findByBackofficeId(backofficeId)

    override fun findByDeletedIsFalse(): Flux<VirtualPosDeviceDocument> = repository.findByDeletedIsFalse()

    override fun findByIdAndStateIn(id: String, vararg state: DeviceStatus): Mono<VirtualPosDeviceDocument> =
        repository.findByIdAndStateIn(id, *state)

    override fun findById(id: String): Mono<VirtualPosDeviceDocument> = repository.findById(id)
    override fun countByEnabledIsTrueAndOrganizationId(organizationId: Int): Mono<Long> = repository.countByEnabledIsTrueAndOrganizationId(organizationId)
}
