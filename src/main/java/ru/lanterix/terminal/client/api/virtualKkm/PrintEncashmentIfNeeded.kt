/*
 * Prints an encashment on the device's linked kitchen display when its print setting asks for
 * printing, then passes the shift document on unchanged in either case.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.DeviceNotFoundException
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.database.VirtualKkmDeviceDocument
import ru.lanterix.terminal.common.Encashment
import ru.lanterix.terminal.common.PrinterSettings

internal class PrintEncashmentIfNeeded(
    private val deviceDocument: VirtualKkmDeviceDocument,
    private val controller: VirtualKkmDevicesController,
    private val request: Encashment
) : (ShiftDocument) -> Mono<out ShiftDocument> {

    override fun invoke(shiftDocument: ShiftDocument): Mono<out ShiftDocument> {
        return if (deviceDocument.printSetting == PrinterSettings.USE_WITH_PRINTING) {
            // Printing requires kdsId; if no display matches, this fails with
            // DeviceNotFoundException, and if several match, only the first is used.
            controller.kitchenDisplayDocumentRepository.findByNullableDeviceId(deviceDocument.kdsId!!)
                .switchIfEmpty(Mono.error(DeviceNotFoundException()))
                .collectList()
                .map(FirstKitchenDisplayDocument)
                .flatMap(LookUpUserForEncashment(controller, request, shiftDocument))
                .map(KeepShiftDocument(shiftDocument))
        } else {
            // Any other print setting skips printing entirely.
            Mono.just(shiftDocument)
        }
    }
}
