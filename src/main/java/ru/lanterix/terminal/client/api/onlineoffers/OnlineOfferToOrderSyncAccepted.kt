/*
 * After the backoffice accepts a sync, copies the returned version onto the captured online offer
 * document and saves it, emitting the saved document.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import kotlin.jvm.functions.Function1

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.common.OnlineOfferSyncAcceptedResponse

internal class OnlineOfferToOrderSyncAccepted(private val service: OnlineOfferService, private val onlineOffer: OnlineOfferDocument) : Function1<OnlineOfferSyncAcceptedResponse, Mono<OnlineOfferDocument>> {
    override fun invoke(response: OnlineOfferSyncAcceptedResponse) = service.onlineOfferDocumentRepository.save(
        onlineOffer.apply { version = response.version }
    )
}
