/*
 * Maps a list of order documents back to the table order document given at construction, and the
 * list's contents never change the result.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

private class PromoCodeTableOrderFunction(
    private val tableOrderDocument: TableOrderDocument
) : (List<OrderDocumentV2>) -> TableOrderDocument {
    override fun invoke(p1: List<OrderDocumentV2>): TableOrderDocument {

        return tableOrderDocument
    }

}
