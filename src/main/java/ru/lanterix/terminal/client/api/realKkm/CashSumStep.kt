/*
 * Passes the close time on once the cash sum arrives, binding the sum into LastOpenShiftStep as a
 * constructor argument.
 */
package ru.lanterix.terminal.client.api.realKkm

import java.math.BigDecimal
import java.time.LocalDateTime

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.KkmDeviceDocument

internal class CashSumStep(
    private val time: LocalDateTime,
    private val controller: RealKkmDevicesController,
    private val deviceDocument: KkmDeviceDocument
) : (BigDecimal) -> Mono<out KkmDeviceDocument> {

    override fun invoke(decimal: BigDecimal): Mono<out KkmDeviceDocument> {
        // Mono.just lets the time reach LastOpenShiftStep, a function of LocalDateTime, through
        // flatMap.
        return Mono.just(time).flatMap(LastOpenShiftStep(controller, deviceDocument, decimal))
    }
}
