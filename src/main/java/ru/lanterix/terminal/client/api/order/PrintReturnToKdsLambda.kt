/*
 * Function object that sends a return print for an order to one kitchen display. The controller's
 * locator picks a handler by the display's device type, that handler runs printReturnV2 with the
 * order rebuilt from the table order, and the chain then emits the original order document.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class PrintReturnToKdsLambda(
    private val controller: OrdersControllerV2,
    private val orderDocumentV2: OrderDocumentV2,
    private val tableOrderDocument: TableOrderDocument
) : (KitchenDisplayDocument) -> Mono<out OrderDocumentV2> {
    override fun invoke(document: KitchenDisplayDocument): Mono<out OrderDocumentV2> {
        // Whatever the handler emits is replaced by orderDocumentV2; an empty result stays empty.
        return controller
            .kitchenDeviceTypeLocator
            .locate(document.deviceType)
            .printReturnV2(
                kds = document,
                orderDocument = orderDocumentV2,
                order = orderDocumentV2.toOrder(tableOrderDocument),
            )
            .map { orderDocumentV2 }
    }

}
