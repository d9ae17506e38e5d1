/*
 * For one guest index, queries the non-removed order documents of the captured table whose guest
 * list is the single-element list of that index. It returns them as a Publisher so a stream of
 * guest indexes can flatMap into their orders.
 */
package ru.lanterix.terminal.client.api.order

import org.reactivestreams.Publisher
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class PrepareOrderGuestFunction(

    private val controller: OrdersControllerV2,
    private val tableOrderDocument: TableOrderDocument

) : Function1<Int, Publisher<OrderDocumentV2>> {

    override fun invoke(guestIdx: Int): Publisher<OrderDocumentV2> =
        controller.orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse(
            tableOrderDocument.id,
            listOf(guestIdx)
        )
}
