/*
 * Adapts a Room DAO for table orders to reactive repository methods. Each method runs the matching
 * DAO query as soon as it is called, then wraps the returned list or nullable row in a Flux or
 * Mono. The dao property it reads comes from the base class, and createDao takes that DAO from the
 * database object. A few lookups page or filter the DAO results in code, and several update
 * operations return zero or an empty stream without touching the DAO.
 */
package lanterix.webterminal.database

import java.time.LocalDateTime
import org.springframework.data.domain.Pageable
import lanterix.webterminal.TableOrderAppDatabase
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import reactor.kotlin.core.publisher.toFlux
import reactor.kotlin.core.publisher.toMono
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableOrderDocumentRepository
import ru.lanterix.terminal.orders.OrderStatus

class TableOrderDocumentRepositoryImpl : AbstractDocumentTableOrderRepository<TableOrderDocumentDao, TableOrderDocument, String>(),
    TableOrderDocumentRepository {
    override fun findByShiftDocumentIdAndStatus(shiftId: String, status: OrderStatus): Flux<TableOrderDocument> =
        dao.findByShiftDocumentIdAndStatus(shiftId, status).toFlux()

    /**
     * A null row from the DAO becomes an empty Mono rather than an error.
     */
    override fun findByOnlineOfferId(id: String): Mono<TableOrderDocument> =
        Mono.justOrEmpty(dao.findByOnlineOfferId(id))

    /**
     * The DAO returns a count: 0 maps to false, and any positive count, such as 2, maps to true.
     */
    override fun existsByOnlineOfferId(id: String): Mono<Boolean> =
        dao.existsByOnlineOfferId(id).let { it > 0 }.toMono()

    override fun findByStatusInOrderByUpdateTimeDesc(statuses: List<OrderStatus>): Flux<TableOrderDocument> =
        dao.findByStatusInOrderByUpdateTimeDesc(statuses).toFlux()

    override fun createDao(db: TableOrderAppDatabase): TableOrderDocumentDao = db.tableOrderDocumentDao()

    override fun findByStatus(status: OrderStatus): Flux<TableOrderDocument> =  dao.findByStatus(status).toFlux()

    override fun findByShiftDocumentIdAndShiftIdIsNull(shiftDocumentId: String): Flux<TableOrderDocument> =  dao.findByShiftDocumentIdAndShiftIdIsNull(shiftDocumentId).toFlux()

    /**
     * The page becomes an offset and a limit, so page 3 with size 20 gives offset 60 and limit 20.
     * A negative size forces offset 0, and that same negative size is still passed as the limit.
     */
    override fun findByStatusInAndShiftDocumentIdAndKkmIdOrderByUpdateTimeDesc(
        statuses: List<OrderStatus>,
        shiftDocumentId: String,
        kkmId: String,
        pageable: Pageable
    ): Flux<TableOrderDocument> =
        dao.findByStatusInAndShiftDocumentIdAndKkmIdOrderByUpdateTimeDesc(statuses, shiftDocumentId, kkmId, if (pageable.size < 0) 0 else pageable.page * pageable.size, pageable.size).toFlux()

    /**
     * Uses the same offset rule as the filtered variant above, so page 0 with size 50 gives offset
     * 0 and limit 50.
     */
    override fun findByStatusInOrderByUpdateTimeDesc(
        statuses: List<OrderStatus>,
        pageable: Pageable
    ): Flux<TableOrderDocument> =
        dao.findByStatusInOrderByUpdateTimeDesc(statuses, if (pageable.size < 0) 0 else pageable.page * pageable.size, pageable.size).toFlux()

    override fun findByOrganizationIdAndStatusIn(
        organizationId: Int,
        statuses: List<OrderStatus>
    ): Flux<TableOrderDocument> =
        dao.findByOrganizationIdAndStatusIn(organizationId, statuses).toFlux()

    override fun findByStatusInOrShiftDocumentIdIn(
        statuses: List<OrderStatus>,
        shiftDocumentIds: List<String>
    ): Flux<TableOrderDocument> =
        dao.findByStatusInOrShiftDocumentIdIn(statuses, shiftDocumentIds).toFlux()

    // These operations do nothing here and report no changes.
    override fun renameCreatorUserToOpenedUser(): Mono<Long> = 0L.toMono()
    override fun setOriginalTableId(id: String, tableId: Int?): Mono<Long> = 0L.toMono()
    override fun findByOriginalTableIdNotExistsField(): Flux<TableOrderDocument> = emptyList<TableOrderDocument>().toFlux()
    override fun setGuestCountNullForTableOrders(): Mono<Long> = 0L.toMono()
    /**
     * Null from the DAO yields an empty Mono, and the DAO query's ordering decides which row comes
     * first.
     */
    override fun findFirstByStatusAndTableIdOrderByCreateTimeDesc(status: OrderStatus, tableId: Int): Mono<TableOrderDocument> {
        return Mono.justOrEmpty(dao.findFirstByStatusAndTableIdOrderByCreateTimeDesc(status, tableId))
    }

    /**
     * Loads every order with the status and keeps only those created strictly after the given
     * time, so an order created exactly at createTime is dropped. The time filter runs in memory,
     * not in SQL.
     */
    override fun findByStatusAndCreateTimeAfter(status: OrderStatus, createTime: LocalDateTime): Flux<TableOrderDocument> {
        return dao.findByStatus(status)
            .filter { order ->
                order.createTime.isAfter(createTime)
            }
            .toFlux()
    }
}
