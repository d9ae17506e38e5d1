/*
 * Discards the saved order document and returns the captured table order document, making the
 * table the chain's final value.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

class PutItemToOrderReturnTable(private val tableOrderDocument: TableOrderDocument) : (OrderDocumentV2) -> TableOrderDocument {
    override fun invoke(it: OrderDocumentV2): TableOrderDocument =
        tableOrderDocument
}
