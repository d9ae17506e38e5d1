/*
 * Takes an order document and the item ids from a handed-to-guest request. Each listed item that
 * is COOKED is moved to READY in place, and the same document is emitted as a one-element Mono.
 */
package ru.lanterix.terminal.client.api.order

import org.reactivestreams.Publisher
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.ItemNotCookedException
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.common.OrderItemStatus
import ru.lanterix.terminal.orders.OrderItemsHandedToGuestRequest

internal class HandedToGuestItemsCheck(private val request: OrderItemsHandedToGuestRequest) :
    (OrderDocumentV2) -> Publisher<out OrderDocumentV2> {
    override fun invoke(orderDocument: OrderDocumentV2): Publisher<out OrderDocumentV2> {
        orderDocument.items
            .filter { orderItem -> request.orderItemsIds.contains(orderItem.id) }
            .map { orderItemDocument ->
                when (orderItemDocument.status) {
                    // Only COOKED items change status. The write goes straight onto the document's
                    // item object, so it shows in the document returned below.
                    OrderItemStatus.COOKED -> {
                        orderItemDocument.status = OrderItemStatus.READY
                        Mono.just(
                            orderItemDocument
                        )
                    }
                    else -> Mono.error(ItemNotCookedException(orderItemDocument.id))
                }
            }

        // The whole document is emitted, including items not named in the request, which stay
        // untouched.
        return Mono.just(orderDocument)
    }
}
