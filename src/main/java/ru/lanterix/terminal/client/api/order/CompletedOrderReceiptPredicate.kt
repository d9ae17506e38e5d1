/*
 * Keeps only the order documents that have a receipt, meaning receipt is non-null.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

object CompletedOrderReceiptPredicate : (OrderDocumentV2) -> Boolean {
  override fun invoke(v: OrderDocumentV2): Boolean {
    return v.receipt != null
  }
}
