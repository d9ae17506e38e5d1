/*
 * Asks the ATOL service to print a copy of the receipt with the given document number on the KKM
 * at the device's address. It acts as the given terminal user and returns the service's Boolean
 * result unchanged.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.TerminalUserDocument

internal class ReceiptCopyByNumberRequest(
    private val controller: OrdersControllerV2,
    private val kkmDeviceDocument: KkmDeviceDocument,
    private val documentNumber: Int
) : Function1<TerminalUserDocument, Mono<out Boolean>> {
    override fun invoke(user: TerminalUserDocument): Mono<out Boolean> {
        return controller.atolService
            .printReceiptCopyByDocumentNumber(
                kkmDeviceDocument.deviceAddress,
                user.toKkmDriverUser(),
                documentNumber
            )
    }
}
