/*
 * Starts the preorder cancel for the user current at run time and subscribes without waiting. run
 * returns at once, and the caller never sees the result or any error.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.PreorderDocument

internal class PreorderCancelRunnable(
    private val ordersController: OrdersControllerV2,
    private val preorder: PreorderDocument,
    private val orderDocumentV2: OrderDocumentV2
) : Runnable {
    override fun run() {
        ordersController.orderProcessingUtil.tryCancelPreorder(
            preorder,
            orderDocumentV2,
            ordersController.applicationState.currentUserId()
        ).subscribe()
    }
}
