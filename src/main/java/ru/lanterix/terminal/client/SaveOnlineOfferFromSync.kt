/*
 * Applies a sync item onto an existing local offer through fromOnlineOfferItem and saves it;
 * OnlineOfferSyncResolver calls it only after findById finds a non-NEW document.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.common.OnlineOfferItem

internal class SaveOnlineOfferFromSync(
        private val service: ReplicationService,
        private val onlineOfferFromSync: OnlineOfferItem
) : (OnlineOfferDocument) -> Mono<out OnlineOfferDocument> {
    override fun invoke(document: OnlineOfferDocument) =
            service.onlineOfferDocumentRepository.save(document.fromOnlineOfferItem(onlineOfferFromSync))
}
