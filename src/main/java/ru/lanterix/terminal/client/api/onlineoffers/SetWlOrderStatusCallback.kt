/*
 * Handles a sync response by copying its version onto the document given at construction and
 * saving that document.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.common.OnlineOfferSyncAcceptedResponse

internal class SetWlOrderStatusCallback(
    private val service: OnlineOfferService,
    private val document: OnlineOfferDocument
) : (OnlineOfferSyncAcceptedResponse) -> Mono<out OnlineOfferDocument> {
    override fun invoke(response: OnlineOfferSyncAcceptedResponse): Mono<OnlineOfferDocument> {
        // The document is changed in place, so the caller's instance holds the new version too.
        document.version = response.version
        return service.onlineOfferDocumentRepository.save(document)
    }
}
