/*
 * A function that ignores its argument and returns the order document given at construction.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

private class ConstantOrderDocumentV2(private val orderDocumentV2: OrderDocumentV2) : Function1<OrderDocumentV2, OrderDocumentV2> {
    override fun invoke(p1: OrderDocumentV2): OrderDocumentV2 = orderDocumentV2
}
