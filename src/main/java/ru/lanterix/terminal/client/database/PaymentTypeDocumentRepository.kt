/*
 * Reactive Mongo access to payment types keyed by Int id, with derived queries for enabled types,
 * for lookup by refId and for lookup by the type and mechanism pair.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono

import ru.lanterix.terminal.common.PaymentTypeKind
import ru.lanterix.terminal.common.PaymentTypeMechanism

interface PaymentTypeDocumentRepository: ReactiveMongoRepository<PaymentTypeDocument, Int> {
    fun findAllByDisabledIsFalse(): Flux<PaymentTypeDocument>
    fun findByRefId(refId: String): Mono<PaymentTypeDocument>
    /**
     * The Mono result means each type and mechanism pair is expected to match at most one
     * document.
     */
    fun findByTypeAndPaymentMechanism(type: PaymentTypeKind, paymentMechanism: PaymentTypeMechanism): Mono<PaymentTypeDocument>
}
