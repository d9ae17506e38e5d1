/*
 * Serves OrderDocument queries from the main AppDatabase, and each implemented query reads the
 * whole table through findAll and then filters and sorts the rows in memory. The cost of every
 * call therefore grows with the table size, and the results are lists wrapped in a Flux, not lazy
 * streams.
 */
package lanterix.webterminal.database

import org.springframework.data.domain.Pageable
import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Flux
import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.database.OrderDocument
import ru.lanterix.terminal.client.database.OrderDocumentRepository
import ru.lanterix.terminal.orders.OrderStatus

class OrderDocumentRepositoryImpl(): AbstractDocumentRepository<OrderDocument, String>(), OrderDocumentRepository {

    override fun createDao(db: AppDatabase): OrderDocumentDao {
        return db.orderDocumentDao()
    }

    override fun findByReplicationStatus(replicationStatus: ReplicationStatus): Flux<OrderDocument> {
        // Keeps rows whose replicationStatus equals the argument, in the order findAll returns
        // them.
        return Flux.fromIterable(dao.findAll().filter { it.replicationStatus == replicationStatus })
    }

    override fun findByShiftId(shiftId: String): Flux<OrderDocument> {
        // Newest updateTime comes first; Kotlin's sort is stable, so rows with the same updateTime
        // keep findAll's order.
        return Flux.fromIterable(dao.findAll().filter { it.shiftId == shiftId }.sortedByDescending { it.updateTime })
    }

    override fun findByShiftDocumentIdAndStatus(shiftId: String, status: OrderStatus): Flux<OrderDocument> {
        TODO("Not yet implemented")
    }

    override fun findByShiftDocumentIdAndReplicationStatusAndStatusIn(
        shiftDocumentId: String,
        replicationStatus: ReplicationStatus,
        status: List<OrderStatus>
    ): Flux<OrderDocument> {
        TODO("Not yet implemented")
    }

    override fun findByReplicationStatusAndShiftIdIsNotNull(replicationStatus: ReplicationStatus): Flux<OrderDocument> {
        // The predicate compares replicationStatus only, the same as findByReplicationStatus.
        return Flux.fromIterable(dao.findAll().filter { it.replicationStatus == replicationStatus })
    }

    override fun findByStatusOrderByUpdateTimeDesc(status: OrderStatus, pageable: Pageable): Flux<OrderDocument> {
        TODO("Not yet implemented")
    }

    override fun findByStatusAndShiftDocumentIdAndKkmIdOrderByUpdateTimeDesc(
        status: OrderStatus,
        shiftDocumentId: String,
        kkmId: String,
        pageable: Pageable
    ): Flux<OrderDocument> {
        TODO("Not yet implemented")
    }

    override fun findByReplicationStatusAndStatusOrderByUpdateTimeDesc(
        replicationStatus: ReplicationStatus,
        status: OrderStatus
    ): Flux<OrderDocument> {
        TODO("Not yet implemented")
    }

    override fun findByKkmIdAndShiftDocumentId(kkmId: String, shiftDocumentId: String): Flux<OrderDocument> {
        // A row must match both shiftDocumentId and kkmId, and the matches are sorted by
        // updateTime, newest first.
        return Flux.fromIterable(dao.findAll().filter { it.shiftDocumentId == shiftDocumentId && it.kkmId == kkmId }.sortedByDescending { it.updateTime })
    }


}
