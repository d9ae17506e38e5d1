/*
 * Error handler for printing that ignores the throwable and emits the original payment
 * transaction, so a failed print does not end the payment chain.
 */
package ru.lanterix.terminal.client.managers

import reactor.core.publisher.Mono
import ru.lanterix.terminal.pos.driver.payload.PosDriverPaymentTransaction

internal class PrintFailureFallback(private val paymentTransaction: PosDriverPaymentTransaction) : (Throwable) -> Mono<PosDriverPaymentTransaction> {
    override fun invoke(e: Throwable): Mono<PosDriverPaymentTransaction> {
        return Mono.just(paymentTransaction)
    }
}
