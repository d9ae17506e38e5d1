/*
 * Ignores the list of moved orders and returns the existing target table order, so the move chain
 * ends on that table.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class MoveGuestsExistingTable(
    val existingTableOrderDocument: TableOrderDocument
) : (List<OrderDocumentV2>) -> TableOrderDocument {
    override fun invoke(v: List<OrderDocumentV2>) = existingTableOrderDocument
}
