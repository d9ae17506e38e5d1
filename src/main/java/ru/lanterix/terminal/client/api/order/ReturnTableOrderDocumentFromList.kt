/*
 * Maps a list of saved orders back to the table order document given at construction, so the chain
 * goes on with the table.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.OrderDocumentV2

private class ReturnTableOrderDocumentFromList(
    private val tableOrderDocument: TableOrderDocument
) : (List<OrderDocumentV2>) -> TableOrderDocument {

    override fun invoke(savedOrders: List<OrderDocumentV2>): TableOrderDocument {
        return tableOrderDocument
    }

}
