/*
 * Answers OrderDocumentV2 queries from the special database. Most lookups load every document of
 * one table order through findByTableOrderDocumentId and then filter them in memory on the removed
 * flag and on guestIdxes. The other methods pass straight through to a DAO query. Methods that
 * return a Mono yield the first match in DAO order, or empty when nothing matches.
 */
package lanterix.webterminal.database

import lanterix.webterminal.SpecialAppDatabase
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderDocumentV2Repository

class OrderDocumentV2RepositoryImpl():
        AbstractDocumentSpecialRepository<OrderDocumentV2Dao, OrderDocumentV2, String>(),
        OrderDocumentV2Repository {

    override fun createDao(db: SpecialAppDatabase): OrderDocumentV2Dao {
        return db.orderDocumentV2Dao()
    }

    override fun findByTableOrderDocumentId(tableOrderDocumentV2Id: String): Flux<OrderDocumentV2> {
        return Flux.fromIterable(dao.findByTableOrderDocumentId(tableOrderDocumentV2Id))
    }

    override fun findByTableOrderDocumentIdAndGuestIdxesAndRemovedTrue(
        tableOrderDocumentV2Id: String,
        guestIdxes: List<Int>
    ): Mono<OrderDocumentV2> {
        // containsAll makes this a superset test: a removed document with guestIdxes [1,2,3]
        // matches a request for [1,3], and an empty request matches the first removed document.
        return Mono.justOrEmpty(
            dao.findByTableOrderDocumentId(tableOrderDocumentV2Id).firstOrNull {
                it.guestIdxes.containsAll(guestIdxes) && it.removed
            }
        )
    }

    override fun findByTableOrderDocumentIdIn(tableOrderDocumentIds: List<String>): Flux<OrderDocumentV2> {
        return Flux.fromIterable(dao.findByTableOrderDocumentIdIn(tableOrderDocumentIds))
    }

    override fun findByReplicationStatusAndRemovedFalse(replicationStatus: ReplicationStatus): Flux<OrderDocumentV2> {
        return Flux.fromIterable(dao.findByReplicationStatusAndRemovedFalse(replicationStatus))
    }

    override fun findByTableOrderDocumentIdAndRemovedFalse(tableOrderDocumentV2Id: String): Flux<OrderDocumentV2> {
        return Flux.fromIterable(dao.findByTableOrderDocumentId(tableOrderDocumentV2Id).filter {
            !it.removed
        })
    }

    override fun findByTableOrderDocumentIdAndGuestIdxesContainsAndRemovedFalse(
        tableOrderDocumentV2Id: String, guestIdx: Int
    ): Mono<OrderDocumentV2> {
        // Picks the first document that is not removed and whose guestIdxes include the one index.
        return Mono.justOrEmpty(
            dao.findByTableOrderDocumentId(tableOrderDocumentV2Id).firstOrNull {
                it.guestIdxes.contains(guestIdx) && !it.removed
            }
        )
    }

    override fun findByTableOrderDocumentIdAndGuestIdxesContains(
        tableOrderDocumentV2Id: String, guestIdx: Int
    ): Flux<OrderDocumentV2> {
        // Keeps removed and not-removed documents alike, as long as the index is present.
        return Flux.fromIterable(
            dao.findByTableOrderDocumentId(tableOrderDocumentV2Id).filter {
                it.guestIdxes.contains(guestIdx)
            }
        )
    }

    override fun findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse(
        tableOrderDocumentV2Id: String, guestIdxes: List<Int>
    ): Mono<OrderDocumentV2> {
        // List equality is exact and order-sensitive, so [1,2] matches only [1,2], not [2,1] or
        // [1,2,3], unlike the containsAll lookup above.
        return Mono.justOrEmpty(
            dao.findByTableOrderDocumentId(tableOrderDocumentV2Id).firstOrNull {
                it.guestIdxes == guestIdxes && !it.removed
            }
        )
    }

    override fun existsByTableOrderDocumentIdAndRemovedIsFalseAndReceiptIsNull(tableOrderDocumentId: String): Mono<Boolean> {
        // The DAO check runs now, and its Boolean is wrapped as it is.
        return Mono.just(dao.existsByTableOrderDocumentIdAndRemovedIsFalseAndReceiptIsNull(tableOrderDocumentId))
    }

}
