/*
 * Asks the ATOL service to print a copy of the last receipt on the KKM at the device's address,
 * acting as the given terminal user in driver form, and returns the service's response as is.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.realKkm.atol.AtolResponse
import ru.lanterix.terminal.client.database.KkmDeviceDocument
import ru.lanterix.terminal.client.database.TerminalUserDocument

internal class LastReceiptCopyRequest(
    private val controller: OrdersControllerV2,
    private val kkmDeviceDocument: KkmDeviceDocument
) : Function1<TerminalUserDocument, Mono<out AtolResponse>> {
    override fun invoke(user: TerminalUserDocument): Mono<out AtolResponse> {
        return controller.atolService
            .printLastReceiptCopy(
                kkmDeviceDocument.deviceAddress,
                user.toKkmDriverUser()
            )
    }
}
