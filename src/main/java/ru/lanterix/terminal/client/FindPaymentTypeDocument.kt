/*
 * Looks up the payment type document for a requested type kind and for the mechanism of the
 * transaction given at construction, returning the repository's Mono.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.PaymentTypeDocument
import ru.lanterix.terminal.common.PaymentTypeKind
import ru.lanterix.terminal.orders.PaymentTransaction

internal class FindPaymentTypeDocument(
        private val state: ApplicationState,
        private val transaction: PaymentTransaction
) : (PaymentTypeKind) -> Mono<out PaymentTypeDocument> {
    override fun invoke(typeKind: PaymentTypeKind): Mono<out PaymentTypeDocument> {
        return with(state.paymentTypeDocumentRepository) {
            findByTypeAndPaymentMechanism(
                    typeKind,
                    transaction.paymentMechanism!!
            )
        }
    }
}
