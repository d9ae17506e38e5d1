/*
 * Maps any order to the table order given at construction; the order argument is ignored.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

private class ReturnTableOrder(
    private val tableOrderDocument: TableOrderDocument
) : (OrderDocumentV2) -> TableOrderDocument {
    override fun invoke(order: OrderDocumentV2): TableOrderDocument = tableOrderDocument
}
