/*
 * Combines a list of order documents with the table order given at construction into one
 * ExtendedOrderModel.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

class CompletedOrdersExtendedModelMapper(
  private val tableOrderDocument: TableOrderDocument
) : (List<OrderDocumentV2>) -> ExtendedOrderModel {
  override fun invoke(orderDocumentsV2: List<OrderDocumentV2>): ExtendedOrderModel {
    // The list goes to the model constructor unchanged; this mapper does no filtering or sorting.
    return ExtendedOrderModel(tableOrderDocument, orderDocumentsV2)
  }
}
