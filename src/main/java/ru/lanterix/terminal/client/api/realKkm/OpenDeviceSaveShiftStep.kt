/*
 * Records a newly opened shift on the device document and saves it. The shift takes the new shift
 * document's id, the shift number the device reported and the document's opening time.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.realKkm.atol.AtolDeviceShift
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.common.TerminalDeviceShift

internal class OpenDeviceSaveShiftStep(private val controller: RealKkmDevicesController,
                                       private val device: KkmDeviceDocument,
                                       private val atolDeviceShift: AtolDeviceShift) : (ShiftDocument) -> Mono<out KkmDeviceDocument> {
    override fun invoke(shiftDocument: ShiftDocument) =
            controller.deviceDocumentRepository.save(device.apply {
                shift = TerminalDeviceShift(shiftDocument.id,
                        shiftNumber = atolDeviceShift.shiftNumber,
                        openTime = shiftDocument.trueOpenedTimeUTC)
            })
}
