/*
 * Moves an order to the table named in a ChangeTableRequest by writing newTableId into the
 * captured order.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.order.clientmodels.ChangeTableRequest
import ru.lanterix.terminal.client.database.TableOrderDocument

class OrdersControllerV2ChangeTableSetTable(
        private val tableOrderDocument: TableOrderDocument,
        private val request: ChangeTableRequest) : (TableOrderDocument) -> TableOrderDocument {
    override fun invoke(document: TableOrderDocument): TableOrderDocument {
        // The incoming document is ignored; the captured order is changed in place and returned,
        // so every holder of that instance sees the new table id.
        tableOrderDocument.tableId = request.newTableId
        return tableOrderDocument
    }
}
