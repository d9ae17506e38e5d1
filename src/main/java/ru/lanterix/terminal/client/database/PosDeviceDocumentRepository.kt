/*
 * Reactive Mongo access to POS devices keyed by String id. It lists non-deleted devices and finds
 * one by deviceId, optionally limited to given states.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

import ru.lanterix.terminal.common.DeviceStatus

interface PosDeviceDocumentRepository : ReactiveMongoRepository<PosDeviceDocument, String> {
    fun findByDeletedIsFalse(): Flux<PosDeviceDocument>
    fun findByDeviceId(deviceId: String): Mono<PosDeviceDocument>
    /**
     * The vararg states become an "in" condition, so a device is returned only when its state is
     * one of those passed.
     */
    fun findByDeviceIdAndStateIn(deviceId: String, vararg state: DeviceStatus): Mono<PosDeviceDocument>
}
