/*
 * Builds the client order by wrapping the captured table and order documents in ExtendedOrderModel
 * and calling toOrder. The incoming settings document is not read, so mapping through this only
 * makes the order follow the settings update.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.order.models.ExtendedOrderModel
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderV2

internal class NewOrderSettingsFunction(

    private val tableOrderDocument: TableOrderDocument,
    private val orderDocumentV2List: List<OrderDocumentV2>

) : Function1<ApplicationSettingsDocument, OrderV2> {

    override fun invoke(applicationSettings: ApplicationSettingsDocument): OrderV2 =
        ExtendedOrderModel(
            tableOrderDocument,
            orderDocumentV2List
        ).toOrder()
}
