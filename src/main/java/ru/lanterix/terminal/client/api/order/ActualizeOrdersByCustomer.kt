/*
 * Refreshes a list of local orders against the current CRM record of one customer. The customer is
 * fetched once. Each order then has its order-level and per-guest customer snapshots replaced
 * wherever the id matches. Orders with no created preorder also have their customer-group discount
 * removed and reapplied, and the mutated documents are gathered into one list.
 */
package ru.lanterix.terminal.client.api.order

import kotlinx.coroutines.reactor.mono
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.common.DiscountKind
import ru.lanterix.terminal.orders.PreorderInfoStatus

internal class ActualizeOrdersByCustomer(
    private val ordersController: OrdersControllerV2,
    private val crmCustomerId: String
) : Function1<List<OrderDocumentV2>, Mono<out List<OrderDocumentV2>>> {
    override fun invoke(ordersLocal: List<OrderDocumentV2>): Mono<out List<OrderDocumentV2>> {
        // mono runs the suspending lookup; a null customer makes this Mono empty, so flatMap is
        // skipped and the whole result completes empty rather than with the unchanged list.
        return mono {
            ordersController.crmCustomerController.getCustomerById(
                customerId = crmCustomerId
            )
        }.flatMap { customer ->
            Flux.fromIterable(ordersLocal)
                .map { order ->
                    if (order.customerSnapshot?.id == customer.id) {
                        order.customerSnapshot = customer
                    }
                    // Keys are guest indexes, so a customer seated as guests 0 and 2 gets
                    // setCustomer called twice, once per index.
                    order.customerSnapshots.forEach {
                        if (it.value?.id == customer.id) {
                            order.setCustomer(
                                crmCustomer = customer,
                                guestIdx = it.key
                            )
                        }
                    }
                    order
                }
                .flatMap { orderDocument ->
                    // Orders that already have a created preorder are passed through unchanged
                    ordersController.preorderInfoDocumentRepository.existsBySubOrderIdAndStatus(
                        subOrderId = orderDocument.id,
                        status = PreorderInfoStatus.Created
                    ).filter { !it }
                        .map {
                            // Only modifiers that match both this customer's group id and the CRM
                            // group discount kind are dropped, so the service call below starts
                            // from an order without the old group discount.
                            orderDocument.priceModifiers.removeAll { it.id == customer.customerGroup && it.fixedDiscount?.kind == DiscountKind.CRM_CUSTOMER_GROUP_DISCOUNT }

                            orderDocument
                        }
                        .flatMap {
                            // salePlaceId must be set; a null throws inside this lambda, which
                            // fails this order's Mono and with it the whole collected result.
                            ordersController.priceModifiersService.applyPriceModifierOnExistingOrderItemsByFixedDiscountCustomerGroup(
                                it,
                                ordersController.applicationState.salePlaceId!!
                            )
                        }
                        .switchIfEmpty(
                            Mono.just(orderDocument)
                        )
                }
                .collectList()
        }
    }
}
