/*
 * Reads an order's nullable updatable flag; null is returned as is.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

private object UpdatableOrderFilter : (OrderDocumentV2) -> Boolean? {
    override fun invoke(it: OrderDocumentV2): Boolean? = it.updatable
}
