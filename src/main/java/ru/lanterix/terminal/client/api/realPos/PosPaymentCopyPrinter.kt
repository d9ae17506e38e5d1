/*
 * Reprints a stored payment's tickets on the printer linked to the payment's device. The device is
 * looked up by the payment's deviceId, and a missing device becomes DeviceNotFoundException. It
 * then passes PosDevicePrinterFilter and is reduced to its printerDeviceId. A filtered-out device
 * or a null printer id ends the chain empty, with no status map.
 */
package ru.lanterix.terminal.client.api.realPos

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.DeviceNotFoundException
import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.client.database.PosPaymentDocument
import ru.lanterix.terminal.client.database.PosPaymentStatusType

class PosPaymentCopyPrinter (private val controller: RealPosDevicesController) :
    (PosPaymentDocument) -> Mono<out Map<String, Boolean>> {

    override fun invoke(original: PosPaymentDocument): Mono<out Map<String, Boolean>> =
        controller.deviceDocumentRepository.findByDeviceId(original.deviceId)
            .switchIfEmpty(Mono.error(DeviceNotFoundException()))
            .filter(PosDevicePrinterFilter)
            .mapNotNull<String>(PosDeviceDocument::printerDeviceId)
            .flatMap { kitchenDisplayDeviceId ->
                // New payments reprint their tickets, any other status reprints the cancelled ones
                when (original.status) {
                    // A null ticket list skips printing but falls back to an empty list, so the
                    // caller still receives the status map.
                    PosPaymentStatusType.NEW -> original.tickets?.let { controller.posShiftManagerService.printing(it, kitchenDisplayDeviceId) }
                    else -> original.cancelledTickets?.let { controller.posShiftManagerService.printing(it, kitchenDisplayDeviceId) }
                } ?: Mono.just(emptyList<KitchenDisplayDocument>())
            }
            .map {
                mapOf("status" to true)
            }
}
