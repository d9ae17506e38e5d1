/*
 * Looks up the terminal user record for the employee who is currently logged in, then prints the
 * receipt copy for the stored document number as that user.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KkmDeviceDocument

internal class ReceiptCopyByNumberTerminalUserLookup(
    private val controller: OrdersControllerV2,
    private val documentNumber: Int
) : Function1<KkmDeviceDocument, Mono<out Boolean>> {
    override fun invoke(kkmDeviceDocument: KkmDeviceDocument): Mono<out Boolean> {
        // Throws if no user is logged in; if no record is found, the Mono completes empty and
        // nothing prints.
        return controller.terminalUserDocumentRepository
            .findByEmployeeId(controller.applicationState.currentUserId()!!)
            .flatMap { ReceiptCopyByNumberRequest(controller, kkmDeviceDocument, documentNumber)(it!!) }
    }
}
