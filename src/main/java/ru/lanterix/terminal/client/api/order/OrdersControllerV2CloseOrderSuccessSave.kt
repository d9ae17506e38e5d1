/*
 * Marks the captured order COMPLETED, records the application's current user as closer, and saves
 * the order through the controller's table order repository.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderStatus

class OrdersControllerV2CloseOrderSuccessSave(
        private val controller: OrdersControllerV2,
        private val order: TableOrderDocument) : (Boolean) -> Mono<out TableOrderDocument> {
    override fun invoke(fullPaid: Boolean) = controller.run {
        // The order is changed in place before saving, and fullPaid is not read; in the close
        // check this step is reached only after the identity filter lets a true through.
        order.apply {
            status = OrderStatus.COMPLETED
            closedUser = applicationState.currentUserDocument
        }.let { tableOrderDocumentRepository.save(it) }
    }
}
