/*
 * Moves a table order to the table named in the request, leaving it unchanged when the table is
 * the same.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.order.clientmodels.ChangeTableRequest
import ru.lanterix.terminal.client.database.TableOrderDocument

/**
 * мапит заказ на новый стол
 */
class ChangeTableStep(private val request: ChangeTableRequest, private val controller: OrdersControllerV2) : (TableOrderDocument) -> Mono<out TableOrderDocument> {

    override fun invoke(document: TableOrderDocument): Mono<out TableOrderDocument> {
        // A null new table id yields an empty Mono, as does a lookup that emits nothing. In both
        // cases the current document is passed to the set-table step.
        return if (document.tableId == request.newTableId) Mono.just(document)
        else Mono.justOrEmpty<Int>(request.newTableId)
                .flatMap(OrdersControllerV2ChangeTableOrderLookup(controller, request, document))
                .switchIfEmpty(Mono.just(document))
                .map(OrdersControllerV2ChangeTableSetTable(document, request))
    }
}
