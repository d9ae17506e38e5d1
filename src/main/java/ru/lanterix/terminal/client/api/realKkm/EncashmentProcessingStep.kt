/*
 * Runs the shift manager's encashment processing for the register's shift and ignores the Int from
 * the preceding cash operation. The register needs a shift with a non-null documentShiftId, or !!
 * throws.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.common.Encashment

internal class EncashmentProcessingStep(
    private val controller: RealKkmDevicesController,
    private val document: KkmDeviceDocument,
    private val request: Encashment
) : (Int) -> Mono<out ShiftDocument> {
    override fun invoke(integer: Int): Mono<out ShiftDocument> =
        controller.shiftManagerService.encashmentProcessing(
            document.shift!!.documentShiftId!!,
            request
        )
}
