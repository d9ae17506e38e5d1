/*
 * Resolves the printer implementation for the display's device type and prints the courier receipt
 * for this table and order. Once printing emits, it marks the order as printed through
 * CourierReceiptMarkPrintedLambda.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class CourierReceiptPrintLambda(
    private val controller: OrdersControllerV2,
    private val tableOrder: TableOrderDocument,
    private val order: OrderDocumentV2
) : (KitchenDisplayDocument) -> Mono<out OrderDocumentV2> {
    override fun invoke(document: KitchenDisplayDocument): Mono<out OrderDocumentV2> {
        return controller.kitchenDeviceTypeLocator.locate(document.deviceType)
            .printCourierReceipt(document, tableOrder, order)
            .flatMap(CourierReceiptMarkPrintedLambda(controller, order))
    }
}
