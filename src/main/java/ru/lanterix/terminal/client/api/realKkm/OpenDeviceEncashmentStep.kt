/*
 * Builds an automatic cash-out encashment for the cash that the last closed shift counted as left
 * in the register. It submits the encashment to the shift manager against that shift's id and
 * hands the result to the step that saves it.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.database.ShiftRegisterValues
import ru.lanterix.terminal.common.Encashment
import ru.lanterix.terminal.common.EncashmentType

internal class OpenDeviceEncashmentStep(private val controller: RealKkmDevicesController,
                                        private val device: KkmDeviceDocument,
                                        private val lastRegisterValue: ShiftRegisterValues) : (ShiftDocument) -> Mono<out KkmDeviceDocument> {
    override fun invoke(it: ShiftDocument): Mono<out KkmDeviceDocument> {
        // sellCounters must be set on the closed shift document, or the !! throws
        // NullPointerException before anything is submitted.
        val requestEncashment = Encashment(EncashmentType.CASHOUTAUTO, it.sellCounters!!.totalCashInRegister,
                "Автоматическая инкассация")
        return controller.shiftManagerService.encashmentProcessing(it.id, requestEncashment)
                .flatMap(OpenDeviceSaveEncashmentStep(requestEncashment, it, device, controller, lastRegisterValue))
    }
}
