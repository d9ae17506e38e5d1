/*
 * Declares reactive MongoDB queries for special-set documents keyed by an Int id, including
 * lookups on the nullable account type id.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

interface SpecialSetDocumentRepository : ReactiveMongoRepository<SpecialSetDocument, Int> {
    fun findAllByNullableSpecialOfferAccountTypeIdIn(specialOfferAccountTypeIds: List<Int>): Flux<SpecialSetDocument>
    fun findByNullableSpecialOfferAccountTypeId(specialOfferAccountTypeId: Int): Mono<SpecialSetDocument>
    /**
     * Derived query that emits the document with the lowest id, or completes empty when there are
     * none.
     */
    fun findFirstByOrderById(): Mono<SpecialSetDocument>
}
