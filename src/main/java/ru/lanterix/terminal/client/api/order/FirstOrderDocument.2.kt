package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

/**
 * Throws NoSuchElementException on an empty list, so callers must ensure at least one element.
 */
object FirstOrderDocument : (List<OrderDocumentV2>) -> OrderDocumentV2 {
  override fun invoke(it: List<OrderDocumentV2>): OrderDocumentV2 {
    return it.first()
  }
}
