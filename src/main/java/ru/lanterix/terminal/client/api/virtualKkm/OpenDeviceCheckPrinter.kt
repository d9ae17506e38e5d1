/*
 * Checks a virtual device's print setting. For USE_WITH_PRINTING it runs a kitchen display lookup
 * and shift-opening chain, and in every case it ends by emitting the same device document.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.DeviceNotFoundException
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument
import ru.lanterix.terminal.common.PrinterSettings

internal class OpenDeviceCheckPrinter(
    private val controller: VirtualKkmDevicesController
) : (VirtualKkmDeviceDocument) -> Mono<out VirtualKkmDeviceDocument> {
    override fun invoke(deviceDocument: VirtualKkmDeviceDocument): Mono<out VirtualKkmDeviceDocument> {
        // With printing enabled, the linked kitchen display gets its shift opened first
        return if (deviceDocument.printSetting == PrinterSettings.USE_WITH_PRINTING) {
            // kdsId!! throws when unset. If no display matches, the chain fails with
            // DeviceNotFoundException; otherwise the first collected display is used, and its
            // result is replaced by the device document.
            controller.kitchenDisplayDocumentRepository.findByNullableDeviceId(deviceId = deviceDocument.kdsId!!)
                .switchIfEmpty(Mono.error(DeviceNotFoundException()))
                .collectList()
                .map(OpenDeviceFirstKds)
                .flatMap(OpenDeviceKdsUserShift(controller))
                .map(OpenDeviceReturnDevice(deviceDocument))
        } else {
            Mono.just(deviceDocument)
        }
    }
}
