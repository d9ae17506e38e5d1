/*
 * Records the current shift of a virtual KKM device into the shared refs for later shift counter
 * processing, and emits the captured table order in place of the device.
 */
package ru.lanterix.terminal.client.api.order

import kotlin.jvm.internal.Ref
import ru.lanterix.terminal.client.api.DeviceShiftIsAlreadyClosedException
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument

class OrdersControllerV2CloseOrderSuccessShiftFromDevice(
        private val lastShiftIdCounter: Ref.ObjectRef<String?>,
        private val lastShiftDocumentIdCounter: Ref.ObjectRef<String?>,
        private val tableOrder: TableOrderDocument) : (VirtualKkmDeviceDocument) -> TableOrderDocument {
    override fun invoke(device: VirtualKkmDeviceDocument) = device.apply {
        // A device with no shift fails the pipeline with DeviceShiftIsAlreadyClosedException
        // before either ref is written.
        if (shift == null) {
            throw DeviceShiftIsAlreadyClosedException("order")
        }
        lastShiftIdCounter.element = shift?.shiftId
        lastShiftDocumentIdCounter.element = shift!!.documentShiftId
    }.let { tableOrder }
}
