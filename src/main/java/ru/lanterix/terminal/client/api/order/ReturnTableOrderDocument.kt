/*
 * Discards the incoming list of orders and yields the table order given at construction, the same
 * instance on every call.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class ReturnTableOrderDocument(
    private val tableOrderDocument: TableOrderDocument
) : Function1<List<OrderDocumentV2>, TableOrderDocument> {
    override fun invoke(p1: List<OrderDocumentV2>): TableOrderDocument {
        return tableOrderDocument
    }
}
