/*
 * Builds one OrderV2 from a list of guest order documents and the table order document given at
 * construction, by wrapping both in an ExtendedOrderModel and converting it.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderV2

internal class BuildOrderFromGuests(
    private val tableOrderDocument: TableOrderDocument
) : (List<OrderDocumentV2>) -> OrderV2 {

    override fun invoke(guests: List<OrderDocumentV2>): OrderV2 {
        return ExtendedOrderModel(tableOrderDocument, guests).toOrder()
    }

}
