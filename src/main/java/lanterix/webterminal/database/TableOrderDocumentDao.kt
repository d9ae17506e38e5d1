/*
 * Declares the DAO queries for table order documents keyed by String. They look documents up by
 * online offer id, status, shift document id, organization and table, and some are paged through
 * skip and limit. Single-result lookups have non-null return types, and save delegates to the
 * inherited default implementation.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderStatus

interface TableOrderDocumentDao: AbstractDocumentDao<TableOrderDocument, String> {
  override fun save(value: TableOrderDocument): TableOrderDocument {
    return super.save(value)
  }

  override fun findAll(): List<TableOrderDocument>

  override fun findById(id: String): TableOrderDocument

  fun findByOnlineOfferId(id: String): TableOrderDocument

  fun existsByOnlineOfferId(id: String): Int

  fun findByStatus(status: OrderStatus): List<TableOrderDocument>

  fun findByStatusInOrShiftDocumentIdIn(
    statuses: List<OrderStatus>,
    shiftDocumentIds: List<String>
  ): List<TableOrderDocument>

  fun findByShiftDocumentIdAndStatus(shiftId: String, status: OrderStatus): List<TableOrderDocument>

  fun findByShiftDocumentIdAndShiftIdIsNull(shiftDocumentId: String): List<TableOrderDocument>

  fun findByOrganizationIdAndStatusIn(
    organizationId: Int, statuses: List<OrderStatus>
  ): List<TableOrderDocument>

  /**
   * This overload takes skip and limit, and the next one returns the whole list for the same
   * statuses.
   */
  fun findByStatusInOrderByUpdateTimeDesc(
    statuses: List<OrderStatus>,
    skip: Int,
    limit: Int
  ): List<TableOrderDocument>

  fun findByStatusInOrderByUpdateTimeDesc(
    statuses: List<OrderStatus>
  ): List<TableOrderDocument>

  /**
   * Adds shift document id and kkm id filters to the paged status query.
   */
  fun findByStatusInAndShiftDocumentIdAndKkmIdOrderByUpdateTimeDesc(
    statuses: List<OrderStatus>,
    shiftDocumentId: String,
    kkmId: String,
    skip: Int,
    limit: Int
  ): List<TableOrderDocument>

  fun findFirstByStatusAndTableIdOrderByCreateTimeDesc(
    status: OrderStatus,
    tableId: Int
  ): TableOrderDocument

  fun findByUpdateTimeDescLimit1000(): List<TableOrderDocument>
}
