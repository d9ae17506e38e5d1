/*
 * Reactive MongoDB access to modifier links keyed by Int, with lookups Spring Data derives from
 * the method names, and bulk deletes scoped to one organization or one cooking place.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.DeleteQuery
import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

interface ModifierLinkDocumentRepository : ReactiveMongoRepository<ModifierLinkDocument, Int> {
    fun findByDishIdAndModifierId(dishId: Int, modifierId: Int): Mono<ModifierLinkDocument>
    /**
     * Keeps only a dish's links whose min is strictly greater than the argument; for example,
     * passing 0 yields links with min of 1 or more.
     */
    fun findByDishIdAndMinGreaterThan(dishId: Int, min: Int): Flux<ModifierLinkDocument>
    /**
     * Removes every link matching the organization id, and the Mono carries the count of deleted
     * documents.
     */
    @DeleteQuery
    fun deleteByOrganizationId(organizationId: Int?): Mono<Int>
    @DeleteQuery
    fun deleteByCookingPlaceId(cookingPlaceId: Int?): Mono<Int>
}
