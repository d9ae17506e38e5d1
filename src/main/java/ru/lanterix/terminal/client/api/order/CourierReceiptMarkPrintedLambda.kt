/*
 * Sets courierCheckPrinted to true on the captured order instance in place, saves it and emits the
 * saved order. The table document it receives is not read.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class CourierReceiptMarkPrintedLambda(
    private val controller: OrdersControllerV2,
    private val order: OrderDocumentV2
) : (TableOrderDocument) -> Mono<out OrderDocumentV2> {
    override fun invoke(savedTable: TableOrderDocument): Mono<out OrderDocumentV2> {
        return controller.orderDocumentV2Repository.save(order.also {
            it.courierCheckPrinted = true
        })
    }
}
