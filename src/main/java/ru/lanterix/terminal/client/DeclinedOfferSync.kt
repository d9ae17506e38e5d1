/*
 * Syncs a declined online offer: it reports the offer to the backoffice and declines the payment
 * at the online store. Only when the store returns true does it mark the cancellation accepted,
 * report the offer again and save the document as SYNCED.
 */
package ru.lanterix.terminal.client

import kotlinx.coroutines.reactor.mono
import org.reactivestreams.Publisher
import ru.lanterix.terminal.client.database.OnlineOfferDocument

internal class DeclinedOfferSync(private val service: ReplicationService) :
    (OnlineOfferDocument) -> Publisher<out OnlineOfferDocument> {
    override fun invoke(document: OnlineOfferDocument): Publisher<out OnlineOfferDocument> =
        service.backofficeWebClientService.syncDeclinedOnlineOffers(
            document.toOnlineOfferItem()
        ).flatMap {
            // mono bridges the suspending store call into Reactor; a false result is dropped by
            // the filter below, which ends the chain without saving.
            mono {
                service.onlineStoreWebClientService.declineOfferPayment(document.refId, document.cancellationComment)
            }
        }.filter { it }
            .map {
                document.apply {
                    cancellationaccepted = true
                    version += 2
                }
            }
            // send the accepted cancellation to the backoffice again
            .flatMap { service.backofficeWebClientService.syncDeclinedOnlineOffers(it.toOnlineOfferItem()) }
            .flatMap {
                service.onlineOfferDocumentRepository.save(
                    document.apply {
                        replicationStatus = ReplicationStatus.SYNCED
                    })
            }
}
