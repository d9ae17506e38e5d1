/*
 * Recalculates an order document's guest indexes with a per-order correction value and the new
 * table order document id, then saves the result through the controller's repository.
 */
package ru.lanterix.terminal.client.api.order

import org.reactivestreams.Publisher
import ru.lanterix.terminal.client.database.OrderDocumentV2

private class RecalculatedGuestIdxSaver(
    private val controller: OrdersControllerV2,
    private val guestIdxCorrectionValueMap: Map<String, Int>,
    private val newTableOrderDocumentId: String
) : (OrderDocumentV2) -> Publisher<out OrderDocumentV2> {
    override fun invoke(orderDocument: OrderDocumentV2): Publisher<out OrderDocumentV2> =
        controller.orderDocumentV2Repository.save(
            with(controller) {
                // Runs inside with(controller) so the controller-scoped recalculation can be
                // called. The map must hold every order id passed in, because a missing id throws
                // NullPointerException from !!.
                orderDocument.recalculateOrderDocumentIdxes(
                    guestIdxCorrectionValueMap[orderDocument.id]!!,
                    newTableOrderDocumentId
                )
            }
        )
}
