/*
 * Handles the value that OpenDeviceCashSumStep reads through atolService.cashSum. When that value
 * is zero, it looks up the latest closing shift document for this device id and passes it to the
 * encashment step. Otherwise it passes the device on unchanged.
 */
package ru.lanterix.terminal.client.api.realKkm

import java.math.BigDecimal
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.ShiftActionType
import ru.lanterix.terminal.client.database.ShiftRegisterValues

internal class OpenDeviceCloseShiftStep(private val controller: RealKkmDevicesController,
                                        private val id: String,
                                        private val device: KkmDeviceDocument,
                                        private val lastRegisterValue: ShiftRegisterValues) : (BigDecimal) -> Mono<out KkmDeviceDocument> {
    // An empty cash drawer on the device means the cash left at close was taken out: register an automatic encashment
    override fun invoke(shiftNum: BigDecimal): Mono<out KkmDeviceDocument> =
            if (shiftNum.toDouble() == 0.0) {
                // Picks the newest CLOSE shift by create time. If there is none, the Mono
                // completes empty, the encashment step is skipped and no device is emitted.
                controller.shiftDocumentRepository
                        .findFirstByKkmIdAndActionTypeOrderByCreateTimeDesc(id, ShiftActionType.CLOSE)
                        .flatMap(OpenDeviceEncashmentStep(controller, device, lastRegisterValue))
            } else Mono.just(device)
}
