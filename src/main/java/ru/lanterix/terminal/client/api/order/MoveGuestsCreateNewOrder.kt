/*
 * Moves the requested guests' orders from the source table order to a newly created table order,
 * then emits that new table order.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.order.clientmodels.MoveGuestsRequest
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class MoveGuestsCreateNewOrder(
    val controller: OrdersControllerV2,
    val request: MoveGuestsRequest,
    val sourceTableOrderDocument: TableOrderDocument
) : (TableOrderDocument) -> Mono<out TableOrderDocument> {
    override fun invoke(document: TableOrderDocument) =
        controller.findMovingOrderDocumentsRecalculateGuestIdxesAndSave(
            request,
            sourceTableOrderDocument.id,
            0,
            document.id
        ).map(MoveGuestsNewOrderTable(document))
}
