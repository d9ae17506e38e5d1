/*
 * Returns the table order document held at construction for any list of order documents, whatever
 * the list contains.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

private class RemovePaymentTableOrderFunction(
    private val tableOrderDocument: TableOrderDocument
) : (List<OrderDocumentV2>) -> TableOrderDocument {
    override fun invoke(p1: List<OrderDocumentV2>): TableOrderDocument {

        return tableOrderDocument
    }

}
