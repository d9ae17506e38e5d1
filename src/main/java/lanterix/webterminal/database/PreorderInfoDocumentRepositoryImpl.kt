/*
 * Adapts a synchronous DAO, taken from SpecialAppDatabase through createDao, to the reactive
 * PreorderInfoDocumentRepository interface. Each query calls the matching DAO method once and
 * wraps its result. A nullable single document becomes a Mono that is empty when nothing matched,
 * a list becomes a Flux in the DAO's order, and the existence check becomes a Mono of the boolean.
 * The DAO call runs when the method is invoked, not when the publisher is subscribed.
 */
package lanterix.webterminal.database

import lanterix.webterminal.SpecialAppDatabase
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.database.PreorderDocument
import ru.lanterix.terminal.client.database.PreorderInfoDocumentRepository
import ru.lanterix.terminal.orders.PreorderInfoStatus

class PreorderInfoDocumentRepositoryImpl  : AbstractDocumentSpecialRepository<PreorderInfoDocumentDao,PreorderDocument, String>(), PreorderInfoDocumentRepository {

    override fun createDao(db: SpecialAppDatabase): PreorderInfoDocumentDao = db.preorderInfoDocumentDao()

    override fun findFirstBySubOrderIdAndStatusOrderByLocalPrintDateDesc(subOrderId: String, status: PreorderInfoStatus): Mono<PreorderDocument> {
        // justOrEmpty maps a null result from the DAO to an empty Mono instead of an error.
        return Mono.justOrEmpty(dao.findFirstBySubOrderIdAndStatusOrderByLocalPrintDateDesc(subOrderId, status))
    }

    override fun findByIdAndStatus(id: String, status: PreorderInfoStatus): Mono<PreorderDocument> {
        return Mono.justOrEmpty(dao.findByIdAndStatus(id, status))
    }

    override fun findBySubOrderId(subOrderId: String): Flux<PreorderDocument> {
        return Flux.fromIterable(dao.findBySubOrderId(subOrderId))
    }

    override fun findTopBySubOrderIdOrderByLocalPrintDateDesc(subOrderId: String): Mono<PreorderDocument> {
        return Mono.justOrEmpty(dao.findTopBySubOrderIdOrderByLocalPrintDateDesc(subOrderId))
    }

    override fun existsBySubOrderIdAndStatus(subOrderId: String, status: PreorderInfoStatus): Mono<Boolean> {
        return Mono.just(dao.existsBySubOrderIdAndStatus(subOrderId, status))
    }

    override fun findBySubOrderIdAndStatus(subOrderId: String, status: PreorderInfoStatus): Mono<PreorderDocument> {
        return Mono.justOrEmpty(dao.findBySubOrderIdAndStatus(subOrderId, status))
    }

    override fun findByReplicationStatusOrderByLocalPrintDateAsc(
        replicationStatus: ReplicationStatus
    ): Flux<PreorderDocument> {
        return Flux.fromIterable(dao.findByReplicationStatusOrderByLocalPrintDateAsc(replicationStatus))
    }

    override fun findByTableOrderIdIn(tableOrderIds: List<String>): Flux<PreorderDocument> {
        // An empty id list or no matches gives an empty Flux.
        return Flux.fromIterable(dao.findByTableOrderIdIn(tableOrderIds))
    }
}
