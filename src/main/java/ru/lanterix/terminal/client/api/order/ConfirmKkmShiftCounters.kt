/*
 * Mapping step that copies the found device's current shift id and shift document id into the two
 * shared holders, where ConfirmProcessOrdersInShift later reads them, and passes the table order
 * on unchanged.
 */
package ru.lanterix.terminal.client.api.order

import kotlin.jvm.internal.Ref
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class ConfirmKkmShiftCounters(
    private val lastShiftIdCounter: Ref.ObjectRef<String?>,
    private val lastShiftDocumentIdCounter: Ref.ObjectRef<String?>,
    private val tableOrder: TableOrderDocument
) :
    (KkmDeviceDocument) -> TableOrderDocument {

    override fun invoke(p1: KkmDeviceDocument): TableOrderDocument {
        lastShiftIdCounter.element = p1.shift?.shiftId
        lastShiftDocumentIdCounter.element = p1.shift!!.documentShiftId

        return tableOrder
    }

}
