/*
 * Lets a list through only when it holds at least one order document.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

internal object PrepareOrderNonEmptyFilter : (List<OrderDocumentV2>) -> Boolean {
        override fun invoke(orderDocumentV2List: List<OrderDocumentV2>): Boolean {
            return orderDocumentV2List.isNotEmpty()
        }
    }
