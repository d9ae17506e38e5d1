package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

private class ReturnTableOrderDocument(
    private val tableOrderDocument: TableOrderDocument
) : (OrderDocumentV2) -> TableOrderDocument {

    /**
     * The saved order is ignored. The captured table document is returned unchanged.
     */
    override fun invoke(savedOrder: OrderDocumentV2): TableOrderDocument {
        return tableOrderDocument
    }

}
