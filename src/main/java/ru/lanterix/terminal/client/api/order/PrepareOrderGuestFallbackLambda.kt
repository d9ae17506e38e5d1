/*
 * Queries one guest's non-removed order documents under the table document's id by passing a
 * single-element index list. PrepareOrderLambda runs it once per sorted guest index.
 */
package ru.lanterix.terminal.client.api.order

import org.reactivestreams.Publisher
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class PrepareOrderGuestFallbackLambda(
    private val controller: OrdersControllerV2,
    private val tableOrderDocument: TableOrderDocument
) : (Int) -> Publisher<out OrderDocumentV2> {
    override fun invoke(guestIdx: Int): Publisher<out OrderDocumentV2> = controller.orderDocumentV2Repository
        .findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse(tableOrderDocument.id, listOf(guestIdx))
}
