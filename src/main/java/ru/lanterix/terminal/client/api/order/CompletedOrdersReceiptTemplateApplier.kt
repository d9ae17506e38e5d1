/*
 * Renders the front fiscal check text for one order document and stores it on that document's
 * receipt. It converts the document to an order for the table order. It then passes the order, the
 * scheme's name and full address, the controller's front printer width, the document itself and
 * the templates to ProcessTemplate. It returns the same document instance, now changed.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableSchemeDocument
import ru.lanterix.terminal.client.database.TemplateDocument
import ru.lanterix.terminal.ticket.templates2.ProcessTemplate

class CompletedOrdersReceiptTemplateApplier(
  private val tableOrderDocument: TableOrderDocument,
  private val tableSchemeDocument: TableSchemeDocument,
  private val controller: OrdersControllerV2,
  private val listTemplateDocument: List<TemplateDocument>
) : (OrderDocumentV2) -> OrderDocumentV2 {
  override fun invoke(v: OrderDocumentV2): OrderDocumentV2 {
    val order = v.toOrder(tableOrderDocument)
    val printTextBlock = ProcessTemplate.processFrontFiscalCheck(
      order,
      tableOrderDocument,
      tableSchemeDocument.name,
      tableSchemeDocument.fullAddress,
      controller.WIDTH_PRINTER_FOR_FRONT,
      v,
      listTemplateDocument,
      "Base"
    )
    // With a null receipt the rendered text is thrown away. In CompletedOrdersTableFlow,
    // CompletedOrderReceiptPredicate removes such documents before this runs.
    v.receipt?.printTextBlock = printTextBlock

    return v
  }
}
