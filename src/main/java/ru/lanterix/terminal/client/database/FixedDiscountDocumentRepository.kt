/*
 * Reactive MongoDB access to fixed discount documents keyed by Int id.
 */
package ru.lanterix.terminal.client.database

import java.math.BigDecimal

import org.springframework.data.mongodb.repository.ReactiveMongoRepository

import reactor.core.publisher.Mono

interface FixedDiscountDocumentRepository : ReactiveMongoRepository<FixedDiscountDocument, Int> {

    /**
     * Emits the document only if its value is above the given amount and it is not deleted;
     * otherwise it completes empty.
     */
    fun findByIdAndValueGreaterThanAndDeletedIsFalse(id: Int, value: BigDecimal): Mono<FixedDiscountDocument>

}
