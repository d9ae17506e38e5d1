/*
 * Works as a reactive mapping step: each kitchen display document is sent to the printer handler
 * that the controller's locator picks for its device type, and the stream then carries on with the
 * order document given to the constructor.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderV2

/**
 * Prints the receipt on the kitchen display and passes the order document on.
 */
class KitchenReceiptPrinter(private val controller: OrdersControllerV2,
                            private val orderDocumentV2: OrderDocumentV2,
                            private val order: OrderV2,
                            private val tableOrderDocument: TableOrderDocument) : (KitchenDisplayDocument) -> Mono<out OrderDocumentV2>{
    override fun invoke(kitchenDisplayDocument: KitchenDisplayDocument): Mono<out OrderDocumentV2> {
        // The print result is thrown away by map. If printReceiptV2 completes empty, map emits
        // nothing, so the returned Mono is also empty and does not carry the order document.
        return controller.kitchenDeviceTypeLocator.locate(kitchenDisplayDocument.deviceType).printReceiptV2(kitchenDisplayDocument, orderDocumentV2, order, tableOrderDocument).map{orderDocumentV2}
    }
}
