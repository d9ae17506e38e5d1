/*
 * Turns the suspending DxBx return task creation into a Mono step for reactive order chains. It
 * builds the order from the table order and emits the same order document once the task call
 * finishes.
 */
package ru.lanterix.terminal.client.api.order

import kotlinx.coroutines.reactor.mono
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class CreateDxBxReturnTask(
    private val ordersController: OrdersControllerV2,
    private val tableOrderDocument: TableOrderDocument
) : (OrderDocumentV2) -> Mono<OrderDocumentV2> {
    /**
     * mono runs the suspend call in a coroutine. If that call returns null, the Mono completes
     * empty, map is skipped and nothing is emitted.
     */
    override fun invoke(orderDocumentV2: OrderDocumentV2): Mono<OrderDocumentV2> = mono {
        ordersController.dxBxTaskManagerService.createDxBxReturnTask(
            orderDocumentId = orderDocumentV2.id,
            order = orderDocumentV2.toOrder(tableOrderDocument)
        )
    }.map { orderDocumentV2 }
}
