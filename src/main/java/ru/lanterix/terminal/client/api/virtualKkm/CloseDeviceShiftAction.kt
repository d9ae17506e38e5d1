/*
 * Closes a virtual KKM device's shift through the shift manager service once order counters are
 * known. The constructor fixes the shift id, the previous shift document and the device document,
 * which supplies the KKM id, the device id and the automatic encashment flag.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import java.time.LocalDateTime
import java.time.ZoneId

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.ShiftManagerService
import ru.lanterix.terminal.client.database.ShiftDeviceType
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument
import ru.lanterix.terminal.orders.OrderCounters

internal class CloseDeviceShiftAction(
    private val controller: VirtualKkmDevicesController,
    private val shiftId: String,
    private val deviceDocument: VirtualKkmDeviceDocument,
    private val shift: ShiftDocument
) : (OrderCounters) -> Mono<out ShiftDocument> {
    override fun invoke(counters: OrderCounters): Mono<out ShiftDocument> {
        // The !! assertions throw if the application state has no current user or sale place.
        // Closed time is read twice, once in the default zone and once in UTC.
        return controller.shiftManagerService.closeShift(
            currentUserId = controller.applicationState.currentUserId()!!,
            salePlaceId = controller.applicationState.salePlaceId!!,
            shiftId = shiftId,
            kkmId = deviceDocument.id,
            deviceId = deviceDocument.deviceId,
            shiftDeviceType = ShiftDeviceType.VIRTUAL,
            lastShift = this.shift,
            counters = counters,
            closedTime = LocalDateTime.now(),
            closedTimeUTC = LocalDateTime.now(ZoneId.of("UTC")),
            automaticEncashment = this.deviceDocument.automaticEncashment
        )
    }
}
