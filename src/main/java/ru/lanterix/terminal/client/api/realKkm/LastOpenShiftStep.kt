/*
 * Finds the device's most recent OPEN shift record, newest createTime first, and has
 * ShiftCountersStep total its orders and close it. It then emits the device document instead of
 * the closed shift. With no OPEN record the result is empty and nothing is closed.
 */
package ru.lanterix.terminal.client.api.realKkm

import java.math.BigDecimal
import java.time.LocalDateTime

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.ShiftActionType

internal class LastOpenShiftStep(
    private val controller: RealKkmDevicesController,
    private val deviceDocument: KkmDeviceDocument,
    private val cashSum: BigDecimal
) : (LocalDateTime) -> Mono<out KkmDeviceDocument> {

    override fun invoke(time: LocalDateTime): Mono<out KkmDeviceDocument> {
        return controller
            .shiftDocumentRepository.findFirstByKkmIdAndActionTypeOrderByCreateTimeDesc(deviceDocument.id, ShiftActionType.OPEN)
            .flatMap(ShiftCountersStep(controller, deviceDocument, time, cashSum))
            .map(DeviceDocumentProvider(deviceDocument))
    }
}
