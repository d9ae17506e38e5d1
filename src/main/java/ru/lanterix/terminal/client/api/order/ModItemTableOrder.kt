/*
 * Ignores the incoming order and returns the table order fixed at construction, so an order chain
 * ends on its table.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class ModItemTableOrder(
    val tableOrderDocument: TableOrderDocument
) : (OrderDocumentV2) -> TableOrderDocument {
    override fun invoke(v: OrderDocumentV2) = tableOrderDocument
}
