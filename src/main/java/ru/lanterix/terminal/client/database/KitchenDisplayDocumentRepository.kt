/*
 * Reactive Spring Data repository for KitchenDisplayDocument keyed by its String id; queries are
 * derived from method names, so the device-id ones must name the Kotlin property nullableDeviceId.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

import ru.lanterix.terminal.common.DeviceAddress
import ru.lanterix.terminal.common.KitchenDeviceType

interface KitchenDisplayDocumentRepository : ReactiveMongoRepository<KitchenDisplayDocument, String> {

        fun deleteByNullableDeviceId(deviceId: String): Mono<Void>

        fun findByMac(mac: String) : Mono<KitchenDisplayDocument>

        fun findByModelAndDeviceAddress(model: String, deviceAddress: DeviceAddress) : Mono<KitchenDisplayDocument>

        fun findByDeviceAddress(deviceAddress: DeviceAddress) : Mono<KitchenDisplayDocument>

        /**
         * Returns a Flux, so every document sharing the id is emitted, not just one.
         */
        fun findByNullableDeviceId(deviceId: String) : Flux<KitchenDisplayDocument>

        fun countByDeviceType(deviceType: KitchenDeviceType) : Mono<Long>
}
