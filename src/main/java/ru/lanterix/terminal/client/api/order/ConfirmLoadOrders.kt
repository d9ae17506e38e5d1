/*
 * Loads a completed table's orders once the shift holders are filled, lets the shift manager count
 * them in that shift, and finally emits the table order given at construction.
 */
package ru.lanterix.terminal.client.api.order

import kotlin.jvm.internal.Ref
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class ConfirmLoadOrders(
    private val owner: OrdersControllerV2, private val lastShiftDocumentIdCounter: Ref.ObjectRef<String?>,
    private val lastShiftIdCounter: Ref.ObjectRef<String?>,
    private val tableOrder: TableOrderDocument
) :
    (TableOrderDocument) -> Mono<out TableOrderDocument> {

    override fun invoke(table: TableOrderDocument): Mono<out TableOrderDocument> {
        // Removed orders are excluded, and the shift manager's resulting list is discarded in
        // favour of the constructor's table order.
        return owner.orderDocumentV2Repository.findByTableOrderDocumentIdAndRemovedFalse(table.id)
            .collectList()
            .flatMap(ConfirmProcessOrdersInShift(owner, table, lastShiftDocumentIdCounter, lastShiftIdCounter))
            .map(ConfirmReturnTableOrder(tableOrder))
    }

}
