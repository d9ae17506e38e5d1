/*
 * Reactive Mongo repository for cooking places, with finders for those linked to a given KDS id or
 * to any KDS id.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import reactor.core.publisher.Flux

interface CookingPlaceDocumentRepository : ReactiveMongoRepository<CookingPlaceDocument, Int> {

    fun findByKdsId(kdsId: String): Flux<CookingPlaceDocument>

    fun findByKdsIdIsNotNull(): Flux<CookingPlaceDocument>

}
