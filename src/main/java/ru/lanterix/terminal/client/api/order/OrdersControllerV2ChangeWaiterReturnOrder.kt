/*
 * Reassigns an order's waiter for a change-waiter request, resolving the new waiter by employee id
 * through the controller's terminal user repository and building the updated order with
 * OrdersControllerV2ChangeWaiterSetWaiter.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.UnknownTerminalUserException
import ru.lanterix.terminal.client.api.order.clientmodels.ChangeWaiterRequest
import ru.lanterix.terminal.client.database.TableOrderDocument

class OrdersControllerV2ChangeWaiterReturnOrder(
        private val request: ChangeWaiterRequest,
        private val controller: OrdersControllerV2) : (TableOrderDocument) -> Mono<out TableOrderDocument> {
    override fun invoke(document: TableOrderDocument): Mono<out TableOrderDocument> =
            if (document.waiterUser.employeeId == request.newWaiterUserId) {
                // The same waiter is already assigned, so no lookup is made and the document is
                // emitted as is.
                Mono.just(document)
            } else {
                // An unknown employee id turns the empty result into UnknownTerminalUserException;
                // otherwise a copy of the order with the found user as waiter is emitted, not the
                // original.
                controller.terminalUserDocumentRepository
                        .findByEmployeeId(request.newWaiterUserId)
                        .switchIfEmpty(Mono.error(UnknownTerminalUserException("order")))
                        .map { OrdersControllerV2ChangeWaiterSetWaiter(document)(it!!) }
            }
}
