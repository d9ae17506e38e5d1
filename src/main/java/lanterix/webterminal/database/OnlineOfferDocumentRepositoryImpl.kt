/*
 * Exposes the online offer queries as reactive Mono and Flux results by calling the DAO that
 * createDao takes from the special database and wrapping what it returns. The DAO call runs at
 * once when a method is called, not when the result is subscribed, so the work happens even if
 * nobody subscribes.
 */
package lanterix.webterminal.database

import lanterix.webterminal.SpecialAppDatabase
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.client.database.OnlineOfferDocumentRepository
import ru.lanterix.terminal.common.OfferStatus
import ru.lanterix.terminal.common.WlPreorderStatus

class OnlineOfferDocumentRepositoryImpl:
        AbstractDocumentSpecialRepository<OnlineOfferDocumentDao, OnlineOfferDocument, Int>(),
        OnlineOfferDocumentRepository {

    override fun createDao(db: SpecialAppDatabase): OnlineOfferDocumentDao {
        return db.onlineOfferDocumentDao()
    }

    override fun findByRefId(refId: String): Mono<OnlineOfferDocument> {
        // justOrEmpty turns a null from the DAO into an empty Mono instead of failing.
        return Mono.justOrEmpty(dao.findByRefId(refId))
    }

    override fun findByWlPreOrderStatusNotInAndOfferStatusIsNotOrderByIdDesc(
            wlPreOrderStatus: List<WlPreorderStatus>,
            offerStatus: OfferStatus)
            : Flux<OnlineOfferDocument> {
        // The Flux keeps the DAO's list order, which the query name sets to id descending; an
        // empty list gives a Flux that completes with no items.
        return Flux.fromIterable(dao.findByWlPreOrderStatusNotInAndOfferStatusIsNotOrderByIdDesc(wlPreOrderStatus, offerStatus))
    }

    override fun findAllByWlPreOrderStatusAndOfferStatusIsNot(
            wlPreorderStatus: WlPreorderStatus,
            offerStatus: OfferStatus
    ): Flux<OnlineOfferDocument> {
        return Flux.fromIterable(dao.findAllByWlPreOrderStatusAndOfferStatusIsNot(wlPreorderStatus, offerStatus))
    }

    override fun findAllByCancellationacceptedIsFalseAndOfferStatusAndReplicationStatus(
            offerStatus: OfferStatus,
            replicationStatus: ReplicationStatus
    ): Flux<OnlineOfferDocument> {
        return Flux.fromIterable(dao.findAllByCancellationacceptedIsFalseAndOfferStatusAndReplicationStatus(offerStatus, replicationStatus))
    }

    override fun deleteAllByOfferStatusOrOwnerRefIdNotIn(offerStatus: OfferStatus, ownerRefIds: List<String>): Mono<Int> {
        // The delete runs here, before any subscription, and Mono.just only carries the DAO's Int
        // result, so subscribing twice does not delete again.
        return Mono.just(dao.deleteAllByOfferStatusOrOwnerRefIdNotIn(offerStatus, ownerRefIds))
    }

}
