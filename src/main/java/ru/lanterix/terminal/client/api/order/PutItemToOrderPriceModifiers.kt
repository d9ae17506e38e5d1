/*
 * Reapplies price modifiers to the order's updated items through the controller's service,
 * returning that service's Mono unchanged.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2

class PutItemToOrderPriceModifiers(private val controller: OrdersControllerV2) : (OrderDocumentV2) -> Mono<out OrderDocumentV2> {
    override fun invoke(it: OrderDocumentV2): Mono<out OrderDocumentV2> =
        controller.priceModifiersService.applyPriceModifierOnUpdatedItems(it)
}
