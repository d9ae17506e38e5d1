/*
 * Looks up the table order document by the id given at construction, through the controller's
 * table order repository.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class FindTableOrderDocument(
    private val controller: OrdersControllerV2,
    private val id: String
) : (List<OrderDocumentV2>) -> Mono<out TableOrderDocument> {

    /**
     * The result depends only on id and not on the list passed in; the list parameter just lets
     * this step follow a stage that emits a list of order documents.
     */
    override fun invoke(deletedOrders: List<OrderDocumentV2>): Mono<out TableOrderDocument> {
        return controller.tableOrderDocumentRepository.findById(id)
    }

}
