/*
 * Same filter for the refund path: passes orders whose receipt is still null.
 */
package ru.lanterix.terminal.client.managers

import ru.lanterix.terminal.client.database.OrderDocumentV2

internal object UnreceiptedOrderFilter2 : (OrderDocumentV2) -> Boolean {
    override fun invoke(v: OrderDocumentV2): Boolean {
        return v.receipt == null
    }
}
