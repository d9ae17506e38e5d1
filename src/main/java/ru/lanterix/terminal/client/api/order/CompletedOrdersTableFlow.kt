/*
 * Builds the extended model of completed orders for one table order once its table scheme is
 * known. It loads the table order's documents that are not removed and keeps those with a receipt.
 * It renders each receipt's print text using the scheme and templates, collects the documents into
 * a list and wraps that list with the table order.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TableSchemeDocument
import ru.lanterix.terminal.client.database.TemplateDocument

class CompletedOrdersTableFlow(
  private val controller: OrdersControllerV2,
  private val tableOrderDocument: TableOrderDocument,
  private val listTemplateDocument: List<TemplateDocument>
) : (TableSchemeDocument) -> Mono<out ExtendedOrderModel> {
  override fun invoke(tableSchemeDocument: TableSchemeDocument): Mono<out ExtendedOrderModel> {
    // An empty list is filtered out, so a table with no receipted documents gives an empty Mono,
    // not a model with zero orders. For example, three documents of which one has a receipt give a
    // model holding that one document.
    return controller.orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(
      tableOrderDocument.id
    )
      .filter(CompletedOrderReceiptPredicate)
      .map(
        CompletedOrdersReceiptTemplateApplier(
          tableOrderDocument,
          tableSchemeDocument,
          controller,
          listTemplateDocument
        )
      )
      .collectList()
      .filter(OrderDocumentsNonEmptyPredicate)
      .map(CompletedOrdersExtendedModelMapper(tableOrderDocument))
  }
}
