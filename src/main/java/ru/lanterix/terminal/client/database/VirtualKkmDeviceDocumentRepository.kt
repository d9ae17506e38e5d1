/*
 * Reactive Spring Data MongoDB repository for VirtualKkmDeviceDocument, keyed by a String id.
 * Spring derives each query from the method name. Mono methods emit at most one document or count,
 * and Flux methods stream all matches.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

import ru.lanterix.terminal.common.DeviceStatus

interface VirtualKkmDeviceDocumentRepository: ReactiveMongoRepository<VirtualKkmDeviceDocument, String> {
    fun findByDeviceId(deviceId: String): Mono<VirtualKkmDeviceDocument>

    fun findByBackofficeId(backofficeId: Int): Mono<VirtualKkmDeviceDocument>

    fun findByDeletedIsFalse(): Flux<VirtualKkmDeviceDocument>

    /**
     * The vararg matches a document whose state equals any of the listed statuses.
     */
    fun findByIdAndStateIn(id: String, vararg state: DeviceStatus): Mono<VirtualKkmDeviceDocument>

    fun findByKdsIdIsNotNull(): Flux<VirtualKkmDeviceDocument>

    /**
     * The ShiftDocumentShiftId part resolves to a nested property path under shift. The IsNotNull
     * clause excludes documents without a shift.
     */
    fun findByShiftIsNotNullAndShiftDocumentShiftId(documentShiftId: String): Mono<VirtualKkmDeviceDocument>

    fun findAllByTerminalId(terminalId: String): Flux<VirtualKkmDeviceDocument>
    fun findByIdAndStateAndEnabledIsTrue(id: String, state: DeviceStatus): Mono<VirtualKkmDeviceDocument>
    /**
     * Counts enabled documents for one organization and emits 0 when none match.
     */
    fun countByEnabledIsTrueAndOrganizationId(organizationId: Int): Mono<Long>
    /**
     * Emits only the first enabled document that has an organization, or completes empty.
     */
    fun findFirstByEnabledIsTrueAndOrganizationIdIsNotNull(): Mono<VirtualKkmDeviceDocument>
    fun findByEnabledIsTrueAndOrganizationIdIsNotNull(): Flux<VirtualKkmDeviceDocument>

}
