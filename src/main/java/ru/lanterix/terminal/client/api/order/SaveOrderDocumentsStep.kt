/*
 * Saves the prepared order documents as a pipeline step and emits them as one list when saveAll
 * finishes; the incoming table order list is never read.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

class SaveOrderDocumentsStep(
    private val ordersController: OrdersControllerV2,
    private val orderDocumentV2List: List<OrderDocumentV2>,
) : (List<TableOrderDocument>) -> Mono<List<OrderDocumentV2>> {

    override fun invoke(tableOrderDocumentList: List<TableOrderDocument>): Mono<List<OrderDocumentV2>> =
        ordersController.orderDocumentV2Repository.saveAll(orderDocumentV2List).collectList()
}
