/*
 * Declares reactive storage operations on virtual device documents. They are generic in the
 * document subtype, so each implementation takes and returns its own document class. Single
 * results and state changes come back as a Mono, and listing the undeleted devices returns a Flux.
 */
package ru.lanterix.terminal.client.api

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.VirtualDeviceDocument
import ru.lanterix.terminal.common.AddVirtualDeviceRequest
import ru.lanterix.terminal.common.DeviceStatus
import ru.lanterix.terminal.common.VirtualDeviceItem

interface VirtualDeviceRepositoryWrapper<T : VirtualDeviceDocument> {
    fun save(entity: T): Mono<T>
    fun findByDeletedIsFalse(): Flux<T>

    fun findById(id: String): Mono<T>

    fun findByBackofficeId(backofficeId: Int): Mono<T>

    fun findByIdAndStateIn(id: String, vararg state: DeviceStatus): Mono<T>

    fun countByEnabledIsTrueAndOrganizationId(organizationId: Int): Mono<Long>

    /**
     * Builds a document of the implementation's type from a VirtualDeviceItem, handed back through
     * a Mono.
     */
    fun newDeviceDocument(item: VirtualDeviceItem): Mono<T>

    /**
     * Activation takes an organization id, which deactivation does not.
     */
    fun activateVirtualDevice(device: T, organizationId: Int): Mono<T>

    fun deactivateVirtualDevice(device: T): Mono<T>

    fun setActiveVirtualDevice(device: T): Mono<T>

    fun unsetActiveVirtualDevice(device: T): Mono<T>

    fun addNewVirtualDevice(request: AddVirtualDeviceRequest): Mono<T>
}
