/*
 * Reactive Mongo queries on encashment documents, derived from the method names, that filter by
 * shift document, replication status or both.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository

import reactor.core.publisher.Flux

import ru.lanterix.terminal.client.ReplicationStatus

interface EncashmentDocumentRepository : ReactiveMongoRepository<EncashmentDocument, String> {
    fun findByDocumentShiftId(documentShiftId: String): Flux<EncashmentDocument>
    /**
     * Both must match, e.g. one shift's still-NEW documents.
     */
    fun findByDocumentShiftIdAndReplicationStatus(documentShiftId: String, replicationStatus: ReplicationStatus): Flux<EncashmentDocument>
    fun findByReplicationStatus(replicationStatus: ReplicationStatus): Flux<EncashmentDocument>
}
