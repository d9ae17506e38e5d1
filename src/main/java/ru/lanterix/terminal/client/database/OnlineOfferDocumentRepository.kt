/*
 * Reactive MongoDB repository for OnlineOfferDocument keyed by its Int id; Spring Data derives
 * each query from the method name, and results are emitted only on subscription.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import org.springframework.stereotype.Repository

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.common.OfferStatus
import ru.lanterix.terminal.common.WlPreorderStatus

@Repository
interface OnlineOfferDocumentRepository : ReactiveMongoRepository<OnlineOfferDocument, Int> {

    /**
     * All three conditions must hold: cancellation not accepted, the given offer status and the
     * given replication status.
     */
    fun findAllByCancellationacceptedIsFalseAndOfferStatusAndReplicationStatus(
        offerStatus: OfferStatus,
        replicationStatus: ReplicationStatus
    ): Flux<OnlineOfferDocument>

    /**
     * Deletes a document if either condition holds, the given offer status or an ownerRefId
     * outside the list, and emits the count deleted.
     */
    fun deleteAllByOfferStatusOrOwnerRefIdNotIn(offerStatus: OfferStatus, ownerRefIds: List<String>): Mono<Int>

    fun findByRefId(refId: String): Mono<OnlineOfferDocument>

    /**
     * Finds offers whose preorder status is not in the given list and whose offer status differs, newest first.
     */
    fun findByWlPreOrderStatusNotInAndOfferStatusIsNotOrderByIdDesc(
        wlPreOrderStatus: List<WlPreorderStatus>,
        offerStatus: OfferStatus
    ): Flux<OnlineOfferDocument>

    /**
     * Matches one exact preorder status and applies no ordering.
     */
    fun findAllByWlPreOrderStatusAndOfferStatusIsNot(
        wlPreorderStatus: WlPreorderStatus,
        offerStatus: OfferStatus
    ): Flux<OnlineOfferDocument>
}
