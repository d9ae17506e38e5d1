package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class ReturnTableOrder(
        private val tableOrderDocument: TableOrderDocument
) : (OrderDocumentV2) -> TableOrderDocument {
    /**
     * Ignores the saved order document and returns the table order given at construction.
     */
    override fun invoke(orderDocument: OrderDocumentV2): TableOrderDocument {
        return tableOrderDocument
    }
}
