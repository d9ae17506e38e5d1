/*
 * Builds and saves a sub-order for one more guest at a table, giving that guest the next index
 * after all those held by the table's existing sub-orders. The new document goes through a limit
 * check before it is saved, and an index past the limit yields GuestCountOutOfBoundsException
 * instead.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.order.exceptions.GuestCountOutOfBoundsException
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class AddGuestSubOrder(
    private val tableOrderDocument: TableOrderDocument,
    private val controller: OrdersControllerV2
) : Function1<MutableList<OrderDocumentV2>, Mono<out OrderDocumentV2>> {
    override fun invoke(orderDocuments: MutableList<OrderDocumentV2>): Mono<out OrderDocumentV2> {
        val occupiedGuestIndexes = mutableListOf<Int>()
        orderDocuments.forEach {
            occupiedGuestIndexes.addAll(it.guestIdxes)
        }
        // There must be at least one occupied index, or !! throws; indexes 0 and 2 give the new
        // guest index 3.
        val maxGuestIndex = occupiedGuestIndexes.maxOrNull()!!

        // The new guest takes the index right after the highest occupied one
        val newSubOrderForGuest = OrderDocumentV2(
            tableOrderDocumentId = tableOrderDocument.id,
            guestIdxes = listOf(maxGuestIndex + 1),
            customerSnapshots = mutableMapOf((maxGuestIndex + 1) to null)
        )
        return Mono.just(newSubOrderForGuest)
            .filter(GuestIndexWithinLimit(controller))
            .switchIfEmpty(Mono.error(GuestCountOutOfBoundsException()))
            .flatMap(SaveSubOrderForGuest(controller, newSubOrderForGuest))
    }
}
