/*
 * Fills an order document's print text block from the table order, the table scheme's name and
 * address, the templates and the front printer width. It returns whatever
 * inputPrintTextBlockToOrder returns, synchronously, with no Mono around it.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableSchemeDocument
import ru.lanterix.terminal.client.database.TemplateDocument

/**
 * Declared private at top level, so only code in this file can create it.
 */
private class PrintTextBlockToOrder(
    private val ordersController: OrdersControllerV2,
    private val tableOrderDocument: TableOrderDocument,
    private val tableSchemeDocument: TableSchemeDocument,
    private val listTemplateDocument: List<TemplateDocument>
) : (OrderDocumentV2) -> OrderDocumentV2 {
    /**
     * The order is rebuilt from the document on every call. Null scheme fields become empty
     * strings before the call.
     */
    override fun invoke(orderDocumentV2: OrderDocumentV2): OrderDocumentV2 =
        ordersController.inputPrintTextBlockToOrder(
            orderDocumentV2 = orderDocumentV2,
            order = orderDocumentV2.toOrder(
                tableOrderDocument = tableOrderDocument
            ),
            tableOrder = tableOrderDocument,
            tablesSchemeTitle = tableSchemeDocument.name.orEmpty(),
            fullAddress = tableSchemeDocument.fullAddress.orEmpty(),
            widthPrinter = ordersController.WIDTH_PRINTER_FOR_FRONT,
            listTemplateDocument = listTemplateDocument,
            local = "Base"
        )
}
