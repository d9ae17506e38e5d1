/*
 * Maps a guest index to the non-removed orders of the table order with the given id that are
 * queried by that single guest index.
 */
package ru.lanterix.terminal.client.api.order

import org.reactivestreams.Publisher

import ru.lanterix.terminal.client.database.OrderDocumentV2

internal class PutCustomerToOrderGuestOrdersLambda(
    private val controller: OrdersControllerV2,
    private val id: String
) : (Int) -> Publisher<out OrderDocumentV2> {
    override fun invoke(guestIdx: Int): Publisher<out OrderDocumentV2> {
        return controller.orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse(
            id, listOf(guestIdx)
        )
    }
}
