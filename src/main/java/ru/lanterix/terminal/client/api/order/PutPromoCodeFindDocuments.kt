/*
 * Finds order documents of one table by repository query on the table order document id, the given
 * guest indexes and removed being false. The result is returned as a Publisher for use in a
 * flatMap.
 */
package ru.lanterix.terminal.client.api.order

import org.reactivestreams.Publisher
import ru.lanterix.terminal.client.database.OrderDocumentV2

class PutPromoCodeFindDocuments(
    private val controller: OrdersControllerV2,
    private val id: String
) : (List<Int>) -> Publisher<out OrderDocumentV2> {
    override fun invoke(it: List<Int>): Publisher<out OrderDocumentV2> =
        controller.orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse(
            tableOrderDocumentId = id,
            guestIdxes = it
        )
}
