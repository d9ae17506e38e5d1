package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.ShiftRegisterValues

/**
 * Must finish before the shift state is read, because it may raise the cash-out totals in
 * lastRegisterValue.
 */
internal class OpenDeviceCashSumStep(private val lastRegisterValue: ShiftRegisterValues,
                                     private val controller: RealKkmDevicesController,
                                     private val id: String) : (KkmDeviceDocument) -> Mono<out KkmDeviceDocument> {
    // The device cash sum is only checked when cash was left in the register at the last close
    override fun invoke(it: KkmDeviceDocument) =
            if (lastRegisterValue.closeCashInRegister.toDouble() != 0.0)
                /**
                 * Asks the device for its drawer cash. A zero answer triggers the automatic
                 * encashment.
                 */
                controller.atolService.cashSum(it)
                        .flatMap(OpenDeviceCloseShiftStep(controller, id, it, lastRegisterValue))
            else Mono.just(it)
}
