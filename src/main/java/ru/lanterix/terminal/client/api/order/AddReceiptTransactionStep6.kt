/*
 * Sixth receipt step: after the order is saved, reloads every non-removed order of the same table
 * order.
 */
package ru.lanterix.terminal.client.api.order

import org.reactivestreams.Publisher

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class AddReceiptTransactionStep6(
    private val controller: OrdersControllerV2,
    private val tableOrderDocument: TableOrderDocument
) : (OrderDocumentV2) -> Publisher<out OrderDocumentV2> {
    /**
     * The incoming document is ignored and only sets when this lookup runs.
     */
    override fun invoke(orderDocument: OrderDocumentV2) =
        controller.orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(tableOrderDocument.id)
}
