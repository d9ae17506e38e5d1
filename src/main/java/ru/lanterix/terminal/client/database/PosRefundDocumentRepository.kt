/*
 * Gives reactive MongoDB access to refund documents, and its one extra query pages through a
 * shift's refunds.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.domain.Pageable
import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import reactor.core.publisher.Flux

interface PosRefundDocumentRepository : ReactiveMongoRepository<PosRefundDocument, String> {
    fun findByPosShiftDocumentId(posShiftDocumentId: String, pageable: Pageable): Flux<PosRefundDocument>
}
