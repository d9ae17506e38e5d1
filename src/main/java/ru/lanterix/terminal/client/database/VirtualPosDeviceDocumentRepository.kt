/*
 * Reactive Spring Data MongoDB repository for VirtualPosDeviceDocument with String ids. Spring
 * derives each query from its method name. This is a smaller set than the Kkm repository offers.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

import ru.lanterix.terminal.common.DeviceStatus

interface VirtualPosDeviceDocumentRepository: ReactiveMongoRepository<VirtualPosDeviceDocument, String> {
    fun findByDeviceId(deviceId: String): Mono<VirtualPosDeviceDocument>

    fun findByBackofficeId(backofficeId: Int): Mono<VirtualPosDeviceDocument>

    fun findByDeletedIsFalse(): Flux<VirtualPosDeviceDocument>

    /**
     * The vararg state list matches a document whose state is any of the listed values.
     */
    fun findByIdAndStateIn(id: String, vararg state: DeviceStatus): Mono<VirtualPosDeviceDocument>

    fun findByKdsIdIsNotNull(): Flux<VirtualPosDeviceDocument>

    fun findAllByTerminalId(terminalId: String): Flux<VirtualPosDeviceDocument>
    /**
     * Emits the number of enabled documents in the organization, which is 0 when none match.
     */
    fun countByEnabledIsTrueAndOrganizationId(organizationId: Int): Mono<Long>

}
