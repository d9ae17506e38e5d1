/*
 * Replaces the processed order list with the captured table order, so the pipeline continues with
 * the table order rather than its orders.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

class OrdersControllerV2CloseOrderSuccessReturnTable(
        private val tableOrder: TableOrderDocument) : (List<OrderDocumentV2>) -> TableOrderDocument {
    override fun invoke(savedv2: List<OrderDocumentV2>) = tableOrder
}
