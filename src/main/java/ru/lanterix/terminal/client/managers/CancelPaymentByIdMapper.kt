/*
 * Cancels a stored payment in the device's opened shift. It then removes that payment from its
 * order if the order has no receipt. An empty result from the cancel step becomes
 * ShiftNotFoundDeviceException, so the caller gets either the payment document or an error.
 */
package ru.lanterix.terminal.client.managers

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.ShiftNotFoundDeviceException
import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.client.database.PosPaymentDocument

internal class CancelPaymentByIdMapper(
    private val service: PosShiftManagerService,
    private val posPaymentDocument: PosPaymentDocument,
    private val posPaymentDocumentId: String
) : (PosDeviceDocument) -> Mono<out PosPaymentDocument> {
    override fun invoke(deviceDocument: PosDeviceDocument) =
        service.cancelPaymentDocumentInShiftOpened(deviceDocument, posPaymentDocument)
            .flatMap(FindPaymentOrderDocumentMapper(service, posPaymentDocumentId))
            .switchIfEmpty(Mono.error(ShiftNotFoundDeviceException()))
}
