package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

/**
 * Whatever list of orders it receives, it returns the table document given at construction, so a
 * saved list maps to that table.
 */
internal class MoveItemsReturnTableFunction(

    private val tableOrderDocument: TableOrderDocument

) : Function1<List<OrderDocumentV2>, TableOrderDocument?> {

    override fun invoke(ordersList: List<OrderDocumentV2>): TableOrderDocument? =
        tableOrderDocument
}
