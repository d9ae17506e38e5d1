/*
 * Stamps the table document with the current time, saves it, and then builds the OrderV2 from the
 * saved table and the given order list.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderV2
import java.time.LocalDateTime

internal class PrepareOrderSaveTableLambda(
    private val controller: OrdersControllerV2,
    private val tableOrderDocument: TableOrderDocument
) :
    (List<OrderDocumentV2>) -> Mono<out OrderV2> {
    override fun invoke(orderDocumentV2List: List<OrderDocumentV2>): Mono<out OrderV2> {
        return controller.tableOrderDocumentRepository
            .save(tableOrderDocument.also {
                // The update time is set on the same instance before save, so the saved copy
                // carries it.
                it.updateTime = LocalDateTime.now()
            })
            .flatMap(PrepareOrderLoadDocumentsLambda(orderDocumentV2List, controller))
    }
}
