/*
 * Checks the requested guest count against the controller's limit and passes the application
 * settings on unchanged when it fits, so the chain continues with them.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.order.exceptions.GuestCountOutOfBoundsException
import ru.lanterix.terminal.client.database.ApplicationSettingsDocument
import ru.lanterix.terminal.orders.OrderRequest

internal class GuestCountValidator(
    private val orderRequest: OrderRequest,
    private val controller: OrdersControllerV2
) : Function1<ApplicationSettingsDocument, Mono<out ApplicationSettingsDocument>> {
    override fun invoke(settings: ApplicationSettingsDocument): Mono<out ApplicationSettingsDocument> {
        // A missing count is accepted; otherwise the range is inclusive, so with a limit of 10 the
        // values 0 and 10 pass and 11 fails.
        return if (
            orderRequest.guestCount == null ||
                orderRequest.guestCount in 0..controller.MAX_GUEST_COUNT_ORDER
        )
            Mono.just(settings)
        else Mono.error(GuestCountOutOfBoundsException())
    }
}
