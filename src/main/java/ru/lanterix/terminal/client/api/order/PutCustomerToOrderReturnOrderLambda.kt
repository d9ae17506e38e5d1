/*
 * Attaches a customer to the guest orders of a table order and returns a document. It loads each
 * requested guest's orders, keeps only eligible ones, and passes them through steps four and five.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.order.exceptions.AuthorizingCustomersException
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.crmCustomer.PutCustomerToOrderRequest

class PutCustomerToOrderReturnOrderLambda(
    private val request: PutCustomerToOrderRequest,
    private val controller: OrdersControllerV2,
    private val id: String
) : (TableOrderDocument) -> Mono<TableOrderDocument> {
    override fun invoke(document: TableOrderDocument): Mono<TableOrderDocument> {
        // Eligible orders are updatable, unpaid and have no customer yet. If none remain,
        // including when guestIdxs is empty, the chain fails with AuthorizingCustomersException.
        // Because flatMap may interleave, the collected list need not follow the order of
        // guestIdxs.
        return Flux.fromIterable(request.guestIdxs)
            .flatMap(PutCustomerToOrderGuestOrdersLambda(controller, id))
            .filter(OrderUpdatableWithoutPaymentsFilter)
            .filter(OrderWithoutCustomerSnapshotFilter)
            .switchIfEmpty(Flux.error(AuthorizingCustomersException())).collectList()
            .flatMap(PutCustomerToOrderStep4(controller, request)).map(PutCustomerToOrderStep5(document))
    }
}
