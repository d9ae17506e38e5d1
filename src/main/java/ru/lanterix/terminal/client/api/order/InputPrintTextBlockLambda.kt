/*
 * Function object that takes an order document and returns the result of the controller's
 * inputPrintTextBlockToOrder. It passes the order rebuilt from the table order, the table scheme's
 * name and full address, the controller's front printer width, the given templates and the "Base"
 * locale.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableSchemeDocument
import ru.lanterix.terminal.client.database.TemplateDocument

internal class InputPrintTextBlockLambda(
    private val controller: OrdersControllerV2,
    private val tableOrderDocument: TableOrderDocument,
    private val tableSchemeDocument: TableSchemeDocument,
    private val listTemplateDocument: List<TemplateDocument>,
) : (OrderDocumentV2) -> OrderDocumentV2 {
    override fun invoke(orderDocumentV2: OrderDocumentV2): OrderDocumentV2 {
        return controller.inputPrintTextBlockToOrder(
            orderDocumentV2 = orderDocumentV2,
            order = orderDocumentV2.toOrder(tableOrderDocument),
            tableOrder = tableOrderDocument,
            tablesSchemeTitle = tableSchemeDocument.name.orEmpty(),
            fullAddress = tableSchemeDocument.fullAddress.orEmpty(),
            widthPrinter = controller.WIDTH_PRINTER_FOR_FRONT,
            listTemplateDocument = listTemplateDocument,
            local = "Base"
        )
    }
}
