package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class TableOrderProvider(private val tableOrderDocument: TableOrderDocument) : (List<OrderDocumentV2>) -> TableOrderDocument {

    /**
     * Ignores the list of orders and always returns the document given to the constructor.
     */
    override fun invoke(it: List<OrderDocumentV2>): TableOrderDocument {
        return tableOrderDocument
    }
}
