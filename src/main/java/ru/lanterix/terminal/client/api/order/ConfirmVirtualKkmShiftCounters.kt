/*
 * Mapping step for a virtual device: with no shift it fails with
 * DeviceShiftIsAlreadyClosedException, otherwise it copies the shift id and shift document id into
 * the shared holders and passes the table order on.
 */
package ru.lanterix.terminal.client.api.order

import kotlin.jvm.internal.Ref
import ru.lanterix.terminal.client.api.DeviceShiftIsAlreadyClosedException
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument

internal class ConfirmVirtualKkmShiftCounters(
    private val lastShiftIdCounter: Ref.ObjectRef<String?>,
    private val lastShiftDocumentIdCounter: Ref.ObjectRef<String?>,
    private val tableOrder: TableOrderDocument
) : (VirtualKkmDeviceDocument) -> TableOrderDocument {

    override fun invoke(device: VirtualKkmDeviceDocument): TableOrderDocument {
        if (device.shift == null) throw DeviceShiftIsAlreadyClosedException("order")
        lastShiftIdCounter.element = device.shift?.shiftId
        lastShiftDocumentIdCounter.element = device.shift!!.documentShiftId
        return tableOrder
    }

}
