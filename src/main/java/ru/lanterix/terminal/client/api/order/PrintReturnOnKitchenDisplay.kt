/*
 * Prints a return for an order on a kitchen display, then fills the order's print text block. The
 * display's device type selects a handler, which gets the display, the order document and an order
 * built from the table order. When the handler emits, its value is dropped and the same document
 * goes to inputPrintTextBlockToOrder. That call also gets the table scheme name and address, the
 * templates, the front printer width and the "Base" local value.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableSchemeDocument
import ru.lanterix.terminal.client.database.TemplateDocument

internal class PrintReturnOnKitchenDisplay(
    private val ordersController: OrdersControllerV2,
    private val orderDocumentV2: OrderDocumentV2,
    private val tableOrderDocument: TableOrderDocument,
    private val tableSchemeDocument: TableSchemeDocument,
    private val listTemplateDocument: List<TemplateDocument>
) : (KitchenDisplayDocument) -> Mono<OrderDocumentV2> {
    /**
     * If printReturnV2 completes empty, neither map runs and nothing is emitted. Its errors pass
     * through unchanged.
     */
    override fun invoke(kitchenDisplayDocument: KitchenDisplayDocument): Mono<OrderDocumentV2> =
        ordersController.kitchenDeviceTypeLocator.locate(kitchenDisplayDocument.deviceType)
            .printReturnV2(
                kds = kitchenDisplayDocument,
                orderDocument = orderDocumentV2,
                order = orderDocumentV2.toOrder(tableOrderDocument)
            ).map { orderDocumentV2 }
            .map {
                // The order is rebuilt from the document after printing. A null scheme name or
                // address is sent as an empty string.
                ordersController.inputPrintTextBlockToOrder(
                    orderDocumentV2 = it,
                    order = it.toOrder(tableOrderDocument),
                    tableOrder = tableOrderDocument,
                    tablesSchemeTitle = tableSchemeDocument.name.orEmpty(),
                    fullAddress = tableSchemeDocument.fullAddress.orEmpty(),
                    widthPrinter = ordersController.WIDTH_PRINTER_FOR_FRONT,
                    listTemplateDocument = listTemplateDocument,
                    local = "Base"
                )
            }
}
