/*
 * Lets an online offer document through only when no table order exists yet for the request's
 * online offer id, and fails with OrderAlreadyRegisteredException otherwise.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import kotlin.jvm.functions.Function1

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.order.exceptions.OrderAlreadyRegisteredException
import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.orders.OnlineOfferRequest

internal class OnlineOfferToOrderExistsCheck(
    private val service: OnlineOfferService,
    private val onlineOfferRequest: OnlineOfferRequest
) : Function1<OnlineOfferDocument, Mono<OnlineOfferDocument>> {
    override fun invoke(document: OnlineOfferDocument): Mono<OnlineOfferDocument> {
        // The check uses the request's id, not the document's. A true result is negated and
        // filtered out, and switchIfEmpty turns the empty Mono into the error.
        return service.tableOrderDocumentRepository.existsByOnlineOfferId(onlineOfferRequest.onlineOfferId)
            .filter { OnlineOfferToOrderNegate(it) }
            .switchIfEmpty(Mono.error(OrderAlreadyRegisteredException("OnlineOfferService", "OrderAlreadyExists")))
            .map { OnlineOfferToOrderReturnDocument(document)(it) }
    }
}
