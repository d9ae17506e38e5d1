/*
 * Ends the customer chain by ignoring the affected order documents and returning the table order
 * document captured at construction.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

class PutCustomerToOrderStep5(private val tableOrderDocument: TableOrderDocument) : (List<OrderDocumentV2>) -> TableOrderDocument {
    override fun invoke(affectedOrderDocuments: List<OrderDocumentV2>): TableOrderDocument =
        tableOrderDocument
}
