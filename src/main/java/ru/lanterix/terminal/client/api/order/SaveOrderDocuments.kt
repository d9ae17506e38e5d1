/*
 * Persists a whole list of orders in one repository saveAll call and hands back its publisher of
 * saved documents, with no changes made to the orders first.
 */
package ru.lanterix.terminal.client.api.order

import org.reactivestreams.Publisher
import ru.lanterix.terminal.client.database.OrderDocumentV2

internal class SaveOrderDocuments(private val ordersController: OrdersControllerV2) :
    Function1<List<OrderDocumentV2>, Publisher<out OrderDocumentV2>> {
    override fun invoke(ordersLocal: List<OrderDocumentV2>): Publisher<out OrderDocumentV2> {
        return ordersController.orderDocumentV2Repository.saveAll(
            ordersLocal
        )
    }
}
