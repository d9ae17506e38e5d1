/*
 * Reactive MongoDB access to stop-list documents keyed by integer id.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import reactor.core.publisher.Mono

interface SoldoutListDocumentRepository : ReactiveMongoRepository<SoldoutListDocument, Int> {

    fun findByTableSchemeId(tableSchemeId: Int): Mono<SoldoutListDocument?>

    /**
     * Sorts ascending by id and emits the first document, or completes empty.
     */
    fun findFirstByOrderById(): Mono<SoldoutListDocument?>
}
