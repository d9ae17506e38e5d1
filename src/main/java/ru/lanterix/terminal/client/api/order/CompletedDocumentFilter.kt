/*
 * Predicate that accepts a table order only when its status is COMPLETED; being private, it is
 * visible only within this file.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderStatus

private class CompletedDocumentFilter : Function1<TableOrderDocument, Boolean> {
    override fun invoke(tableOrderDocument: TableOrderDocument): Boolean {
        return tableOrderDocument.status == OrderStatus.COMPLETED
    }
}
