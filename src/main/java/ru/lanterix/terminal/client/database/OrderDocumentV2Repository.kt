/*
 * Reactive Mongo repository for OrderDocumentV2 records. These are grouped under a
 * tableOrderDocumentId and carry guestIdxes, a removed flag and a receipt. Several finders filter
 * on removed, so soft-deleted records stay out of their results.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import org.springframework.stereotype.Repository

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.ReplicationStatus

@Repository
interface OrderDocumentV2Repository: ReactiveMongoRepository<OrderDocumentV2, String> {
    fun findByReplicationStatusAndRemovedFalse(replicationStatus: ReplicationStatus): Flux<OrderDocumentV2>

    fun findByTableOrderDocumentId(tableOrderDocumentV2Id: String): Flux<OrderDocumentV2>

    /**
     * Passing a list compares the whole guestIdxes array, so order and length must match; a Mono
     * expects at most one match.
     */
    fun findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse(tableOrderDocumentId: String, guestIdxes: List<Int>): Mono<OrderDocumentV2>

    /**
     * Same whole-array match, but only among removed records.
     */
    fun findByTableOrderDocumentIdAndGuestIdxesAndRemovedTrue(tableOrderDocumentV2Id: String, guestIdxes: List<Int>): Mono<OrderDocumentV2>

    /**
     * GuestIdxesContains matches any record whose guestIdxes includes this single index.
     */
    fun findByTableOrderDocumentIdAndGuestIdxesContains(tableOrderDocumentV2Id: String, guestIdx: Int): Flux<OrderDocumentV2>
    fun findByTableOrderDocumentIdAndGuestIdxesContainsAndRemovedFalse(tableOrderDocumentV2Id: String, guestIdx: Int): Mono<OrderDocumentV2>

    fun findByTableOrderDocumentIdAndRemovedFalse(tableOrderDocumentV2Id: String): Flux<OrderDocumentV2>

    /**
     * Emits true when at least one non-removed record for the table has no receipt.
     */
    fun existsByTableOrderDocumentIdAndRemovedIsFalseAndReceiptIsNull(tablesOrderDocumentId: String): Mono<Boolean>

    fun findByTableOrderDocumentIdIn(tableOrderDocumentIds: List<String>): Flux<OrderDocumentV2>
}
