/*
 * Reactive Mongo repository for OrderDocument whose queries Spring Data derives from each method
 * name. The property names inside a method name must match OrderDocument fields, while parameter
 * names play no part.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.domain.PageRequest
import org.springframework.data.domain.Pageable
import org.springframework.data.mongodb.repository.ReactiveMongoRepository

import reactor.core.publisher.Flux

import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.orders.OrderStatus

interface OrderDocumentRepository: ReactiveMongoRepository<OrderDocument, String> {
    fun findByKkmIdAndShiftDocumentId(
            kkmId: String,
            shiftDocumentId: String,
    ): Flux<OrderDocument>

    /**
     * Unless another Pageable is passed, only page 0 of size 100 is returned, newest updateTime
     * first.
     */
    fun findByStatusAndShiftDocumentIdAndKkmIdOrderByUpdateTimeDesc(
        status: OrderStatus,
        shiftDocumentId: String,
        kkmId: String,
        pageable: Pageable = PageRequest.of(0, 100)
    ): Flux<OrderDocument>

    fun findByReplicationStatus(replicationStatus: ReplicationStatus): Flux<OrderDocument>

    /**
     * ShiftIdIsNotNull drops orders that have no shiftId.
     */
    fun findByReplicationStatusAndShiftIdIsNotNull(replicationStatus: ReplicationStatus): Flux<OrderDocument>

    fun findByReplicationStatusAndStatusOrderByUpdateTimeDesc(replicationStatus: ReplicationStatus, status: OrderStatus): Flux<OrderDocument>

    /**
     * Same default page of 100 as above, across all shifts and terminals.
     */
    fun findByStatusOrderByUpdateTimeDesc(status: OrderStatus, pageable: Pageable = PageRequest.of(0, 100)): Flux<OrderDocument>

    /**
     * The parameter is named shiftId but is matched against shiftDocumentId, because the method
     * name decides the field.
     */
    fun findByShiftDocumentIdAndStatus(shiftId: String, status: OrderStatus): Flux<OrderDocument>

    /**
     * Matches shiftId, a different field from shiftDocumentId.
     */
    fun findByShiftId(shiftId: String): Flux<OrderDocument>

    /**
     * StatusIn accepts any listed status; an empty list matches nothing.
     */
    fun findByShiftDocumentIdAndReplicationStatusAndStatusIn(
        shiftDocumentId: String,
        replicationStatus: ReplicationStatus,
        status: List<OrderStatus>
    ): Flux<OrderDocument>
}
