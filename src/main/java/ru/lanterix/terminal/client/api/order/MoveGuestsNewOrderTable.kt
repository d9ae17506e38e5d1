/*
 * Ignores the moved orders list and returns the newly created table order, so
 * MoveGuestsCreateNewOrder emits the new table.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class MoveGuestsNewOrderTable(
    val newCreatedTableOrderDocument: TableOrderDocument
) : (List<OrderDocumentV2>) -> TableOrderDocument {
    override fun invoke(v: List<OrderDocumentV2>) = newCreatedTableOrderDocument
}
