/*
 * Decides what an error becomes. A CommonException is logged with the guest index and turned into
 * an empty Mono when ignoreErrors is set. Any other error, and any error when the flag is off, is
 * passed on unchanged through Mono.error.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.errors.CommonException
import ru.lanterix.terminal.client.database.ScheduledDiscountDocument

private class PromoCodeErrorHandler(
    private val ignoreErrors: Boolean,
    private val service: PriceModifiersService,
    private val guestIdx: Int
) : (Throwable) -> Mono<out ScheduledDiscountDocument> {
    override fun invoke(throwable: Throwable): Mono<out ScheduledDiscountDocument> =
        if (throwable is CommonException && ignoreErrors) {
            service.logger.error("GuestIdx=$guestIdx - error applying promoCode: ${throwable.toMap()}")
            Mono.empty()
        } else {
            Mono.error(throwable)
        }
}
