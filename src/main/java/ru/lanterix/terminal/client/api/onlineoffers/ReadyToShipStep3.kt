/*
 * Finds the table order linked to an online offer by its refId. It marks every item of each linked
 * V2 order document READY and saves each document, then builds one order from the table order and
 * the saved documents.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.common.OrderItemStatus
import ru.lanterix.terminal.orders.OrderV2

internal class ReadyToShipStep3(private val service: OnlineOfferService) : (OnlineOfferDocument) -> Mono<out OrderV2> {
    override fun invoke(document: OnlineOfferDocument): Mono<OrderV2> {
        // If no table order matches, the result is empty and no items change.
        return service.tableOrderDocumentRepository.findByOnlineOfferId(document.refId).flatMap { tableOrderDocument ->
            return@flatMap service.orderDocumentV2Repository.findByTableOrderDocumentId(tableOrderDocument.id).flatMap { v2Document ->
                v2Document.items.forEach {
                    it.status = OrderItemStatus.READY
                }
                service.orderDocumentV2Repository.save(v2Document)
            }.collectList().map {
                ExtendedOrderModel(tableOrderDocument, it).toOrder()
            }
        }
    }
}
