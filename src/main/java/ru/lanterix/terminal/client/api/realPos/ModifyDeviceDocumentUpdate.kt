/*
 * Applies a modify request to a loaded device document and saves it, as a function that a reactive
 * chain can pass a document to. Name and enabled are always overwritten, but print settings change
 * only when the request carries one.
 */
package ru.lanterix.terminal.client.api.realPos

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.common.ModifyDeviceRequest
import ru.lanterix.terminal.common.PrinterSettings

internal class ModifyDeviceDocumentUpdate(
    private val request: ModifyDeviceRequest,
    private val controller: RealPosDevicesController,
) : (PosDeviceDocument) -> Mono<PosDeviceDocument> {
    override fun invoke(document: PosDeviceDocument): Mono<PosDeviceDocument> {
        document.name = request.name
        document.enabled = request.enabled
        request.printSetting?.also {
            document.printSetting = it

            when (it) {
                // Choosing USE_WITH_PRINTING requires a printerDeviceId in the request, since a
                // null one throws here before the save runs; any other setting clears the printer.
                PrinterSettings.USE_WITH_PRINTING -> document.printerDeviceId = request.printerDeviceId!!
                else -> document.printerDeviceId = null
            }
        }

        return controller.deviceDocumentRepository.save(document)
    }
}
