/*
 * Checks that the table named in a change-table request exists and passes a filter before the
 * change goes ahead, then yields the captured order unchanged. The page argument is never read;
 * the table lookup only acts as a gate.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.order.clientmodels.ChangeTableRequest
import ru.lanterix.terminal.client.api.order.exceptions.UnknownTableException
import ru.lanterix.terminal.client.database.TableOrderDocument

class OrdersControllerV2ChangeTableOrderLookup(
        private val controller: OrdersControllerV2,
        private val request: ChangeTableRequest,
        private val tableOrderDocument: TableOrderDocument) : (Int) -> Mono<out TableOrderDocument> {
    override fun invoke(page: Int): Mono<out TableOrderDocument> {
        // If the table is not found or the filter rejects it, the chain fails with
        // UnknownTableException instead of completing empty; map then discards the found table and
        // emits the captured order.
        return controller.ordersService.findOrderTable(request.newTableId)
                .filter(OrdersControllerV2ChangeTableOrderLookupFilter)
                .switchIfEmpty(Mono.error(UnknownTableException()))
                .map { tableOrderDocument }
    }
}
