/*
 * Discards an order list and emits the fixed table order, so a chain ends on the table rather than
 * its orders.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class ConfirmReturnTableOrder(private val tableOrder: TableOrderDocument) :
    (List<OrderDocumentV2>) -> TableOrderDocument {
    override fun invoke(p1: List<OrderDocumentV2>): TableOrderDocument = tableOrder
}
