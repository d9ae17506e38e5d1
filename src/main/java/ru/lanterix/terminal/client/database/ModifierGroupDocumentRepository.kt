/*
 * Reactive repository for modifier groups keyed by Int id, whose finders restrict results to a
 * single terminalId.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

interface ModifierGroupDocumentRepository : ReactiveMongoRepository<ModifierGroupDocument, Int> {
    fun findByIdAndTerminalId(id: Int, terminalId: String) : Mono<ModifierGroupDocument>
    fun findAllByTerminalId(terminalId: String) : Flux<ModifierGroupDocument>
}
