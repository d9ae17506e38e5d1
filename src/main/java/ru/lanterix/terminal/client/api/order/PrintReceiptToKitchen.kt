/*
 * Sends the order's receipt to one kitchen display and then emits the original order document. The
 * display's device type picks the kitchen device handler through the locator. That handler prints
 * the order built from the document and the table order.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class PrintReceiptToKitchen(
    private val ordersController: OrdersControllerV2,
    private val orderDocumentV2: OrderDocumentV2,
    private val tableOrderDocument: TableOrderDocument
) : (KitchenDisplayDocument) -> Mono<out OrderDocumentV2> {

    override fun invoke(document: KitchenDisplayDocument): Mono<out OrderDocumentV2> {
        // The print result is replaced by the order document, so the chain carries the document
        // onward; an empty print result leaves this Mono empty.
        return ordersController.kitchenDeviceTypeLocator.locate(document.deviceType).printReceiptV2(
            kds = document,
            orderDocument = orderDocumentV2,
            order = orderDocumentV2.toOrder(tableOrderDocument),
            tableOrderDocument = tableOrderDocument
        ).map(ConstantOrderDocument(orderDocumentV2))
    }

}
