/*
 * Hands a table's orders to the shift manager's counter after stamping the table with the shift id
 * and shift document id from the shared holders.
 */
package ru.lanterix.terminal.client.api.order

import kotlin.jvm.internal.Ref
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class ConfirmProcessOrdersInShift(
    private val owner: OrdersControllerV2, private val table: TableOrderDocument,
    private val lastShiftDocumentIdCounter: Ref.ObjectRef<String?>,
    private val lastShiftIdCounter: Ref.ObjectRef<String?>
) :
    (List<OrderDocumentV2>) -> Mono<out List<OrderDocumentV2>> {

    override fun invoke(p1: List<OrderDocumentV2>): Mono<out List<OrderDocumentV2>> {
        return owner.shiftManagerService
            .processOrderInShiftCounter(p1, table.apply {
                // The holders are read when invoke runs, so the counters step upstream must
                // already have filled them; the table is modified in place.
                this.shiftDocumentId = lastShiftDocumentIdCounter.element
                this.shiftId = lastShiftIdCounter.element
            })
    }

}
