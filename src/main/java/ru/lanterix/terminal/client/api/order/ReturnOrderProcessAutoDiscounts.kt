/*
 * Hands a table order to the controller's order processing utility, which returns it as an
 * extended order model with auto-applied discounts processed.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.client.database.TableOrderDocument

class ReturnOrderProcessAutoDiscounts(
        private val controller: OrdersControllerV2
) : (TableOrderDocument) -> Mono<out ExtendedOrderModel> {
    /**
     * with(controller) only gives access to orderProcessingUtil; no other controller state is
     * touched.
     */
    override fun invoke(tableOrderDocument: TableOrderDocument): Mono<out ExtendedOrderModel> = with(controller) {
        orderProcessingUtil.returnOrderAndProcessAutoApplyingDiscounts(tableOrderDocument)
    }
}
