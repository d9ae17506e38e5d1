/*
 * Prepares an item document and adds it to the order, then reapplies price modifiers to the order.
 * When the item has a price modifier id, the offer is checked and its discount copied onto the
 * document.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderItem

class PutItemToOrderItemStep(
    private val item: OrderItem,
    private val orderDocumentV2: OrderDocumentV2,
    private val controller: OrdersControllerV2,
    private val tableOrderDocument: TableOrderDocument
) : (OrderItemDocument) -> Mono<out OrderDocumentV2> {
    override fun invoke(itmDoc: OrderItemDocument) =
        Mono.justOrEmpty<Int>(item.priceModifierId)
            .flatMap(PutItemToOrderAvailability(controller, itmDoc, orderDocumentV2, tableOrderDocument))
            .map { PutItemToOrderApplyDiscount(itmDoc)(it!!) }
            .apply {
                itmDoc.markingInfo = item.markingInfo
            }
            .switchIfEmpty(Mono.just(itmDoc))
            .map(PutItemToOrderAddItem(orderDocumentV2))
            .flatMap(PutItemToOrderPriceModifiers(controller))
            .switchIfEmpty(Mono.just(orderDocumentV2))
}
