/*
 * Reactive MongoDB repository for PosShiftDocument, whose query returns the newest shift of a
 * device by createTime.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import reactor.core.publisher.Mono

interface PosShiftDocumentRepository : ReactiveMongoRepository<PosShiftDocument, String> {

    fun findFirstByDeviceIdOrderByCreateTimeDesc(deviceId: String): Mono<PosShiftDocument>
}
