/*
 * Reports whether the list of order documents it receives is non-empty, so an empty list yields
 * false.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.OrderDocumentV2

private object HasOrdersToDelete : (List<OrderDocumentV2>) -> Boolean {
    override fun invoke(orderDocumentsToDelete: List<OrderDocumentV2>): Boolean {
        return orderDocumentsToDelete.isNotEmpty()
    }
}
