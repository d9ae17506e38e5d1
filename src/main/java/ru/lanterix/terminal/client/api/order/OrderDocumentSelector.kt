/*
 * Maps any scheduled discount document to the order document given at construction; the argument
 * is ignored, so the result never depends on it.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.ScheduledDiscountDocument

private class OrderDocumentSelector(
    private val orderDocumentV2: OrderDocumentV2
) : (ScheduledDiscountDocument) -> OrderDocumentV2 {
    override fun invoke(document: ScheduledDiscountDocument) = orderDocumentV2
}
