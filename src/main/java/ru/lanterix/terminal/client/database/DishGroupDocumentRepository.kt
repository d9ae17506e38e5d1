/*
 * Reactive MongoDB repository for dish groups, with lookups scoped to a terminal id.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

interface DishGroupDocumentRepository : ReactiveMongoRepository<DishGroupDocument, Int> {
    /**
     * Emits nothing when the id belongs only to another terminal.
     */
    fun findByIdAndTerminalId(id: Int, terminalId: String): Mono<DishGroupDocument>

    fun findAllByTerminalId(terminalId: String): Flux<DishGroupDocument>
}
