/*
 * Copies the request's guest count onto the captured table order and ignores the document passed
 * in.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.order.clientmodels.ModifyOrderRequest
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderStatus

internal class ModifyOrderSetGuestCount(
    val tableOrderDocument: TableOrderDocument,
    val request: ModifyOrderRequest,
) : (TableOrderDocument) -> TableOrderDocument {
    override fun invoke(document: TableOrderDocument): TableOrderDocument {
        // The count changes only when originalTableId is null and the status is not COMPLETED.
        // Otherwise the table order is returned unchanged.
        if (tableOrderDocument.originalTableId == null && tableOrderDocument.status != OrderStatus.COMPLETED) {
            tableOrderDocument.guestCount = request.guestCount
        }
        return tableOrderDocument
    }
}
