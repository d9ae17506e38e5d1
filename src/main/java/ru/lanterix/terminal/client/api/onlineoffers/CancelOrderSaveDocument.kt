/*
 * Marks an online offer document as cancelled and saves it through the service's repository,
 * returning the saved document as a Mono.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import kotlin.jvm.functions.Function1

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.common.OfferStatus
import ru.lanterix.terminal.common.WlPreorderStatus
import ru.lanterix.terminal.orders.OnlineOfferRequest

internal class CancelOrderSaveDocument(
    private val service: OnlineOfferService,
    private val onlineOfferRequest: OnlineOfferRequest,
) :
    Function1<OnlineOfferDocument, Mono<OnlineOfferDocument>> {
    override fun invoke(document: OnlineOfferDocument) =
        service.onlineOfferDocumentRepository.save(
            document.apply {
                wlPreOrderStatus = WlPreorderStatus.CANCELLED
                offerStatus = OfferStatus.CANCELED
                replicationStatus = ReplicationStatus.NEW
                cancellationComment = onlineOfferRequest.cancellationComment
                // The version goes up by one on each cancellation, for example 3 becomes 4.
                version += 1
            }
        )
}
