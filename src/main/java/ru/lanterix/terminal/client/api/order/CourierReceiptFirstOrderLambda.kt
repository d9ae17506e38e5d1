/*
 * Picks the first order document of the list and throws NoSuchElementException on an empty list.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

internal object CourierReceiptFirstOrderLambda : (List<OrderDocumentV2>) -> OrderDocumentV2 {
            override fun invoke(orderDocuments: List<OrderDocumentV2>): OrderDocumentV2 {
                return orderDocuments.first()
            }
        }
