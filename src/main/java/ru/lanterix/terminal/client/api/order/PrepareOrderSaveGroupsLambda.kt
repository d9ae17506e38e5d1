/*
 * Keeps only the TableOrderDocument results of the per-place steps and passes them, with the
 * original orders, to SaveOrderDocumentsStep.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class PrepareOrderSaveGroupsLambda(
    private val controller: OrdersControllerV2,
    private val orderDocumentV2List: List<OrderDocumentV2>
) : (List<Any?>) -> Mono<out List<OrderDocumentV2>> {
    override fun invoke(list: List<Any?>): Mono<out List<OrderDocumentV2>> =
        SaveOrderDocumentsStep(controller, orderDocumentV2List)(list.filterIsInstance<TableOrderDocument>())
}
