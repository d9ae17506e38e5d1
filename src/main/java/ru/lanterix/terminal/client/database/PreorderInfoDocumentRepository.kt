/*
 * Reactive MongoDB queries over PreorderDocument, derived by Spring Data from the method names:
 * lookups by sub-order, status, table order ids or replication status, plus an existence check.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.orders.PreorderInfoStatus

interface PreorderInfoDocumentRepository : ReactiveMongoRepository<PreorderDocument, String> {

    fun findBySubOrderId(subOrderId: String): Flux<PreorderDocument>

    fun findByIdAndStatus(id: String, status: PreorderInfoStatus): Mono<PreorderDocument>

    fun findBySubOrderIdAndStatus(subOrderId: String, status: PreorderInfoStatus): Mono<PreorderDocument>

    /**
     * Newest preorder of the sub-order by localPrintDate, whatever its status; the Mono is empty
     * when there is none.
     */
    fun findTopBySubOrderIdOrderByLocalPrintDateDesc(subOrderId: String): Mono<PreorderDocument>

    fun findFirstBySubOrderIdAndStatusOrderByLocalPrintDateDesc(
        subOrderId: String,
        status: PreorderInfoStatus
    ): Mono<PreorderDocument>

    fun existsBySubOrderIdAndStatus(subOrderId: String, status: PreorderInfoStatus): Mono<Boolean>

    /**
     * Returns every document with that replication status, oldest print date first.
     */
    fun findByReplicationStatusOrderByLocalPrintDateAsc(replicationStatus: ReplicationStatus): Flux<PreorderDocument>
    fun findByTableOrderIdIn(tableOrderIds: List<String>): Flux<PreorderDocument>
}
