/*
 * Reads the current shift state from the atolService at the device's address and stores it as the
 * document's shift, changing the document in place.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.common.TerminalDevice

private class LoadKkmShiftState(
    private val controller: RealKkmDevicesController,
    private val device: TerminalDevice,
) : (KkmDeviceDocument) -> Mono<out KkmDeviceDocument> {
    override fun invoke(document: KkmDeviceDocument): Mono<out KkmDeviceDocument> {
        return controller.atolService.shiftState(device.deviceAddress).map { state ->
            document.apply {
                // The new shift keeps the ids of the previously stored shift
                shift = state.toTerminalDeviceShift().apply {
                    shiftId = document.shift?.shiftId ?: ""
                    documentShiftId = document.shift?.documentShiftId ?: ""
                }
            }
        }.switchIfEmpty(Mono.defer { Mono.just(document.apply { shift = null }) })
    }
}
