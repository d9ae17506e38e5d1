/*
 * Saves a table order through the controller's repository and emits the document that save
 * returns.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.TableOrderDocument

class ReturnOrderSaveTableOrder(
        private val controller: OrdersControllerV2
) : (TableOrderDocument) -> Mono<out TableOrderDocument> {
    override fun invoke(tableOrderDocument: TableOrderDocument): Mono<out TableOrderDocument> = with(controller) {
        tableOrderDocumentRepository.save(tableOrderDocument)
    }
}
