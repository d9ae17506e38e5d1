/*
 * Handles moving guests onto a target table document. It loads the target table's orders and maps
 * each through MoveGuestsGuestIdxes, reduces the collected list with MoveGuestsMaxGuestIdx, and
 * passes the result to MoveGuestsFindExisting and then MoveGuestsExistingTable.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.order.clientmodels.MoveGuestsRequest
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class MoveGuestsMakeMoveGuestsFunction(
    private val controller: OrdersControllerV2,
    private val request: MoveGuestsRequest,
    private val sourceTableOrderDocument: TableOrderDocument
) : Function1<TableOrderDocument, Mono<TableOrderDocument>> {

    /**
     * If the target table has no stored orders, collectList still emits an empty list, so
     * MoveGuestsMaxGuestIdx receives that list and the chain does not end empty.
     */
    override fun invoke(document: TableOrderDocument): Mono<TableOrderDocument> =
        controller.orderDocumentV2Repository
            .findByTableOrderDocumentId(document.id)
            .map(MoveGuestsGuestIdxes)
            .collectList()
            .map(MoveGuestsMaxGuestIdx)
            .flatMap(MoveGuestsFindExisting(controller, request, sourceTableOrderDocument, document))
            .map(MoveGuestsExistingTable(document))

}
