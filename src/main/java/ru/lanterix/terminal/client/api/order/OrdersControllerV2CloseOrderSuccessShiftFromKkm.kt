/*
 * Copies the shift ids of a KKM device into the shared refs and emits the captured table order
 * instead of the device.
 */
package ru.lanterix.terminal.client.api.order

import kotlin.jvm.internal.Ref
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.TableOrderDocument

class OrdersControllerV2CloseOrderSuccessShiftFromKkm(
        private val lastShiftIdCounter: Ref.ObjectRef<String?>,
        private val lastShiftDocumentIdCounter: Ref.ObjectRef<String?>,
        private val tableOrder: TableOrderDocument) : (KkmDeviceDocument) -> TableOrderDocument {
    override fun invoke(device: KkmDeviceDocument) = device.apply {
        // There is no dedicated closed-shift check here; a null shift sets this ref to null and
        // then makes the !! on the next line throw.
        lastShiftIdCounter.element = shift?.shiftId
        lastShiftDocumentIdCounter.element = shift!!.documentShiftId
    }.let { tableOrder }
}
