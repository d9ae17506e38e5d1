/*
 * Returns the first order document of a list; an empty list throws NoSuchElementException.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

private object FirstOrderDocumentForFixedGroup : Function1<List<OrderDocumentV2>, OrderDocumentV2> {
    override fun invoke(p1: List<OrderDocumentV2>): OrderDocumentV2= p1.first()
}
