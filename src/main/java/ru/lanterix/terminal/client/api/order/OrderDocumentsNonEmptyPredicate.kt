/*
 * True when the order document list has at least one element. CompletedOrdersTableFlow uses it to
 * drop empty lists.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

object OrderDocumentsNonEmptyPredicate : (List<OrderDocumentV2>) -> Boolean {
  override fun invoke(it: List<OrderDocumentV2>): Boolean {
    return it.any()
  }
}
