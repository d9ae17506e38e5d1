/*
 * Reads the register's cash sum for one device from atolService and hands it, with the close time
 * given to invoke, to CashSumStep, which continues the shift-closing chain.
 */
package ru.lanterix.terminal.client.api.realKkm

import java.time.LocalDateTime

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.KkmDeviceDocument

internal class CashSumRequestStep(
    private val controller: RealKkmDevicesController,
    private val deviceDocument: KkmDeviceDocument
) : (LocalDateTime) -> Mono<out KkmDeviceDocument> {

    override fun invoke(time: LocalDateTime): Mono<out KkmDeviceDocument> {
        return controller
            .atolService
            .cashSum(deviceDocument)
            .flatMap(CashSumStep(time, controller, deviceDocument))
    }
}
