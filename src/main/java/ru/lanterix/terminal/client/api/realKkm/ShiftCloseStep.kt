package ru.lanterix.terminal.client.api.realKkm

import java.math.BigDecimal
import java.time.LocalDateTime

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.ShiftDeviceType
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.extensions.toUTC
import ru.lanterix.terminal.orders.OrderCounters

/**
 * Final step of closing a shift. It records the close in the shift service, using counters
 * gathered from the shift's completed orders.
 */
internal class ShiftCloseStep(
    private val controller: RealKkmDevicesController,
    private val shift: ShiftDocument,
    private val deviceDocument: KkmDeviceDocument,
    private val kkmClosedTime: LocalDateTime,
    private val cashSum: BigDecimal
) : (OrderCounters) -> Mono<out ShiftDocument> {

    override fun invoke(counters: OrderCounters): Mono<out ShiftDocument> {
        val shiftManagerService = controller.shiftManagerService
        // automaticEncashment is true only when the device reports zero cash while the stored shift still
        // shows cash in the register. Throws if the current user, sale place or sell counters are
        // null.
        return shiftManagerService.closeShift(
            currentUserId = controller.applicationState.currentUserId()!!,
            salePlaceId = controller.applicationState.salePlaceId!!,
            shiftId = shift.shiftId,
            kkmId = deviceDocument.id,
            deviceId = deviceDocument.deviceId,
            shiftDeviceType = ShiftDeviceType.REAL,
            lastShift = shift,
            counters = counters,
            closedTime = kkmClosedTime,
            closedTimeUTC = kkmClosedTime.toUTC(),
            automaticEncashment = cashSum.toDouble() == 0.0 && shift.sellCounters!!.totalCashInRegister.toDouble() != 0.0
        )
    }
}
