/*
 * Marks the online offer's preorder status as completed and sends the accepted offer to the
 * backoffice sync. It then saves the document with the version the response returns. The save runs
 * only after a sync response arrives.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.common.WlPreorderStatus

internal class ReadyToShipStep2(private val service: OnlineOfferService) : (OnlineOfferDocument) -> Mono<out OnlineOfferDocument> {
    override fun invoke(document: OnlineOfferDocument): Mono<OnlineOfferDocument> {
        document.wlPreOrderStatus = WlPreorderStatus.COMPLETED
        val request = document.toOnlineOfferSyncAcceptedRequest()
        return service.backofficeWebClientService.syncAcceptedOnlineOffers(request).flatMap { response ->
            document.version = response.version
            service.onlineOfferDocumentRepository.save(document)
        }
    }
}
