/*
 * Produces a data-class copy of the captured order whose waiterUser is the given terminal user,
 * leaving the captured instance itself unchanged.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.TerminalUserDocument

class OrdersControllerV2ChangeWaiterSetWaiter(
        private val tableOrderDocument: TableOrderDocument) : (TerminalUserDocument) -> TableOrderDocument {
    override fun invoke(document: TerminalUserDocument): TableOrderDocument = tableOrderDocument.copy(waiterUser = document)
}
