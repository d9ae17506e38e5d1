/*
 * Predicate that is true only when the order list has at least one element.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

private object NonEmptyOrderList : (List<OrderDocumentV2>) -> Boolean {
    override fun invoke(list: List<OrderDocumentV2>): Boolean = list.isNotEmpty()
}
