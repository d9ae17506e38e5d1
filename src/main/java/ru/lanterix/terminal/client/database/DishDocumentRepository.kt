/*
 * Reactive MongoDB queries over dish documents, derived by Spring Data from the method names.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.DeleteQuery
import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import org.springframework.stereotype.Repository
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

@Repository
interface DishDocumentRepository : ReactiveMongoRepository<DishDocument, Int> {
    /**
     * The four lookups below return only dishes that are neither deleted nor excluded from
     * discounts.
     */
    fun findByIdAndDeletedIsFalseAndExcludeDiscountIsFalse(id: Int): Mono<DishDocument>
    fun findByIdInAndDeletedIsFalseAndExcludeDiscountIsFalse(id: List<Int>): Flux<DishDocument>
    fun findByPathsContainingAndDeletedIsFalseAndExcludeDiscountIsFalse(paths: List<Int>): Flux<DishDocument>
    fun findByTagPathsContainingAndDeletedIsFalseAndExcludeDiscountIsFalse(tagPaths: List<Int>): Flux<DishDocument>

    fun findAllByTerminalId(terminalId: String): Flux<DishDocument>

    /**
     * Emits nothing when the dish exists only under another terminal.
     */
    fun findByIdAndTerminalId(id: Int, terminalId: String): Mono<DishDocument>

    /**
     * Removes dishes by organization and emits the number of documents deleted.
     */
    @DeleteQuery
    fun deleteByOrganizationId(organizationId: Int?): Mono<Int>
}
