/*
 * Looks up the terminal user record for the employee who is currently logged in, then prints the
 * last receipt copy on the given device as that user.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.realKkm.atol.AtolResponse
import ru.lanterix.terminal.client.database.KkmDeviceDocument

internal class LastReceiptCopyTerminalUserLookup(private val controller: OrdersControllerV2) : Function1<KkmDeviceDocument, Mono<out AtolResponse>> {
    override fun invoke(kkmDeviceDocument: KkmDeviceDocument): Mono<out AtolResponse> {
        // Throws if no user is logged in; if no record is found, the Mono completes empty and
        // nothing prints.
        return controller.terminalUserDocumentRepository
            .findByEmployeeId(controller.applicationState.currentUserId()!!)
            .flatMap { LastReceiptCopyRequest(controller, kkmDeviceDocument)(it!!) }
    }
}
