/*
 * Manages virtual KKM devices by combining a local reactive repository, the backoffice web client
 * and the shared application state. Adding a device registers it with the backoffice first and
 * then stores the backoffice's reply locally. Activation and deactivation send the device to the
 * backoffice and merge the reply into the given document. Lookups pass straight through to the
 * repository.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import org.springframework.stereotype.Component
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.client.api.VirtualDeviceRepositoryWrapper
import ru.lanterix.terminal.client.database.KkmDeviceDocumentRepository
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocumentRepository
import ru.lanterix.terminal.common.AddVirtualDeviceRequest
import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.common.VirtualDeviceItem

@Component
class VirtualKkmDeviceRepositoryWrapper(
    val repository: VirtualKkmDeviceDocumentRepository,
    val backofficeClient: BackofficeWebClientService,
    val applicationState: ApplicationState,
    val deviceDocumentRepository: KkmDeviceDocumentRepository
): VirtualDeviceRepositoryWrapper<VirtualKkmDeviceDocument> {

    /**
     * Deferring means the document is built when the Mono is subscribed to, not when this method
     * is called.
     */
    override fun newDeviceDocument(item: VirtualDeviceItem): Mono<VirtualKkmDeviceDocument> = Mono.defer {
        Mono.just(VirtualKkmDeviceDocument(item))
    }

    override fun addNewVirtualDevice(request: AddVirtualDeviceRequest): Mono<VirtualKkmDeviceDocument> {
        // Nothing is saved locally unless the backoffice call emits an item.
        return backofficeClient.addVirtualKkmDevice(request).flatMap { repository.save(VirtualKkmDeviceDocument(it)) }
    }

    override fun activateVirtualDevice(device: VirtualKkmDeviceDocument, organizationId: Int): Mono<VirtualKkmDeviceDocument> {
        // The updated document is not persisted here, so the caller must call save to keep the
        // change.
        return backofficeClient.activateRealKkmDevice(device.toVirtualDeviceItem(), organizationId)
            .map { device.fromVirtualDeviceItem(it) }
    }

    override fun deactivateVirtualDevice(device: VirtualKkmDeviceDocument): Mono<VirtualKkmDeviceDocument> {
        return backofficeClient.deactivateVirtualKkmDevice(device.toVirtualDeviceItem())
            .map { device.fromVirtualDeviceItem(it) }
    }

    override fun setActiveVirtualDevice(device: VirtualKkmDeviceDocument): Mono<VirtualKkmDeviceDocument> {
        // The same device is emitted back, not the state's value. If the state's Mono completes
        // empty, this result is empty too.
        return applicationState.setVirtualKkmDevice(device).map { device }
    }

    override fun unsetActiveVirtualDevice(device: VirtualKkmDeviceDocument): Mono<VirtualKkmDeviceDocument> {
        return applicationState.unsetVirtualKkmDevice(device).map { device }
    }

    override fun save(entity: VirtualKkmDeviceDocument): Mono<VirtualKkmDeviceDocument> = repository.save(entity)

    override fun findByBackofficeId(backofficeId: Int): Mono<VirtualKkmDeviceDocument> = repository.findByBackofficeId(backofficeId)

    override fun findByDeletedIsFalse(): Flux<VirtualKkmDeviceDocument> = repository.findByDeletedIsFalse()

    override fun findByIdAndStateIn(
        id: String,
        vararg state: DeviceStatus
    ): Mono<VirtualKkmDeviceDocument> = repository.findByIdAndStateIn(id, *state)

    override fun findById(id: String): Mono<VirtualKkmDeviceDocument> = repository.findById(id)

    // Sum of enabled virtual and regular KKM devices of the organization
    override fun countByEnabledIsTrueAndOrganizationId(organizationId: Int): Mono<Long> {
        // The second count is requested only after the virtual count emits. The two values are
        // added, for example 2 and 3 give 5.
        return repository.countByEnabledIsTrueAndOrganizationId(organizationId)
            .flatMap { count -> deviceDocumentRepository.countByEnabledIsTrueAndOrganizationId(organizationId).map { count + it } }
    }
}
