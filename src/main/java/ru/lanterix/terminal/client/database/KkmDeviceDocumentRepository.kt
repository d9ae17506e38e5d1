/*
 * Spring Data derives a reactive MongoDB query from each method name for device documents keyed by
 * a String id. Single-device finders return a Mono, multi-device finders stream a Flux, and the
 * count arrives as a Mono<Long>.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.DeviceStatus

interface KkmDeviceDocumentRepository : ReactiveMongoRepository<KkmDeviceDocument, String> {
    fun findByIdAndStatus(id: String, status: DeviceStatus): Mono<KkmDeviceDocument>
    fun findByIdAndStatusAndEnabledIsTrue(id: String, status: DeviceStatus): Mono<KkmDeviceDocument>
    /**
     * Requires a non-null shift as well as a match on the given document shift id.
     */
    fun findByShiftIsNotNullAndShiftDocumentShiftId(documentShiftId: String): Mono<KkmDeviceDocument>
    fun findByEnabledIsTrueAndOrganizationIdIsNotNull(): Flux<KkmDeviceDocument>
    fun countByEnabledIsTrueAndOrganizationId(organizationId: Int): Mono<Long>
    fun findAllByStatus(status: DeviceStatus): Flux<KkmDeviceDocument>
    fun findByDeletedIsFalse(): Flux<KkmDeviceDocument>
    fun findByDeviceIdIgnoreCase(deviceId: String): Mono<KkmDeviceDocument>
}
