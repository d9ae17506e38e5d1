/*
 * Clears the shift reference on a virtual KKM device document and saves it; the shift passed in is
 * ignored.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument

internal class CloseDeviceClearShift(
    private val controller: VirtualKkmDevicesController,
    private val deviceDocument: VirtualKkmDeviceDocument
) : (ShiftDocument) -> Mono<out VirtualKkmDeviceDocument> {
    override fun invoke(shift: ShiftDocument): Mono<out VirtualKkmDeviceDocument> {
        // apply mutates the caller's document in place before the save.
        return controller.repository.save(deviceDocument.apply {
            this.shift = null
        })
    }
}
