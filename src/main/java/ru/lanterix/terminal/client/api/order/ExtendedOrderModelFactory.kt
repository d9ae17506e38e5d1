/*
 * Binds one table document so that any list of order documents can be wrapped into an
 * ExtendedOrderModel for that table, as a single-argument function step.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class ExtendedOrderModelFactory(private val document: TableOrderDocument) :
    (List<OrderDocumentV2>) -> ExtendedOrderModel {
    override fun invoke(items: List<OrderDocumentV2>): ExtendedOrderModel =
        ExtendedOrderModel(document, items)
}
