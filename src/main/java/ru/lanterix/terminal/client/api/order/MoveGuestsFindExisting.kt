/*
 * Moves the requested guests' orders from the source table order onto a table order that already
 * exists, and emits the moved orders.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.order.clientmodels.MoveGuestsRequest
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class MoveGuestsFindExisting(
    val controller: OrdersControllerV2,
    val request: MoveGuestsRequest,
    val sourceTableOrderDocument: TableOrderDocument,
    val existingTableOrderDocument: TableOrderDocument
) : (Int) -> Mono<out List<OrderDocumentV2>> {
    /**
     * The incoming Int goes straight through as the third argument, the slot that
     * MoveGuestsCreateNewOrder fills with 0.
     */
    override fun invoke(v: Int) = controller.findMovingOrderDocumentsRecalculateGuestIdxesAndSave(
        request,
        sourceTableOrderDocument.id,
        v,
        existingTableOrderDocument.id
    )
}
