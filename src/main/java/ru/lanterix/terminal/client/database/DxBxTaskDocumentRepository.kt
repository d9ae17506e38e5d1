/*
 * Reactive Mongo access to DxBx task documents keyed by string id.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository

import reactor.core.publisher.Flux

interface DxBxTaskDocumentRepository : ReactiveMongoRepository<DxBxTaskDocument, String> {
    /**
     * Emits the tasks with one status, newest first.
     */
    fun findByStatusOrderByCreateTimeDesc(status: DxBxTaskStatus): Flux<DxBxTaskDocument>
}
