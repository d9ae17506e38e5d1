/*
 * Ignores the order document it receives and instead reloads every non-removed order document of
 * the table order given at construction, emitting them as a Publisher.
 */
package ru.lanterix.terminal.client.api.order

import org.reactivestreams.Publisher

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

class ReloadOrderDocuments(
  private val controller: OrdersControllerV2,
  private val tableOrderDocument: TableOrderDocument
) : (OrderDocumentV2) -> Publisher<out OrderDocumentV2> {
  override fun invoke(orderDocumentV2: OrderDocumentV2): Publisher<out OrderDocumentV2> {
    // Each input gives the table's whole document set, so mapping several inputs through this
    // repeats that set once per input.
    return controller.orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(tableOrderDocument.id)
  }
}
