/*
 * Takes the first order of a list; first() throws NoSuchElementException when the list is empty.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

private object FirstOrderDocument : (List<OrderDocumentV2>) -> OrderDocumentV2 {
    override fun invoke(list: List<OrderDocumentV2>): OrderDocumentV2 = list.first()
}
