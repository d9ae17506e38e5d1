/*
 * Stamps a table order with the current local time and records the current epoch milliseconds in a
 * shared long holder.
 */
package ru.lanterix.terminal.client.api.order

import java.time.LocalDateTime
import kotlin.jvm.internal.Ref
import ru.lanterix.terminal.client.database.TableOrderDocument

class ReturnOrderSetUpdateTime(private val l1: Ref.LongRef) : (TableOrderDocument) -> TableOrderDocument {
    override fun invoke(tableOrderDocument: TableOrderDocument): TableOrderDocument {
        // The holder is shared with whoever created this function, so they can read when the last
        // update ran.
        l1.element = System.currentTimeMillis()
        // The clock is read separately from the millisecond value above, so the two can differ
        // slightly.
        tableOrderDocument.updateTime = LocalDateTime.now()
        return tableOrderDocument
    }
}
