/*
 * Chains the close of a device shift: the order and encashment counters for the shift are zipped,
 * the pair goes to PrintZReceiptIfNeeded, and its result goes to CloseDeviceShiftAction.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument

internal class CloseDeviceShiftStep(
    private val deviceDocument: VirtualKkmDeviceDocument,
    private val controller: VirtualKkmDevicesController
) : (ShiftDocument) -> Mono<out ShiftDocument> {
    override fun invoke(shift: ShiftDocument): Mono<out ShiftDocument> {
        // The shift id comes from the device document, not from the shift argument, and either
        // null throws.
        val shiftId = deviceDocument.toVirtualDeviceItem().shift!!.shiftId!!
        // zipWith emits only when both counter sources emit, so nothing closes if either is empty.
        return controller.shiftManagerService.orderCounters(shift.id).zipWith(
            controller.shiftManagerService.encashmentCounters(shift.id)
        ).flatMap(PrintZReceiptIfNeeded(
            deviceDocument = deviceDocument,
            controller = controller
        )).flatMap(CloseDeviceShiftAction(
            controller = controller,
            shiftId = shiftId,
            deviceDocument = deviceDocument,
            shift = shift
        ))
    }
}
