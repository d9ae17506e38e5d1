package ru.lanterix.terminal.client

import org.reactivestreams.Publisher

import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.common.OnlineOfferItem

/**
 * Emits nothing when no local offer has the synced id or it is still NEW, so this never creates
 * documents.
 */
internal class OnlineOfferSyncResolver(private val service: ReplicationService) : (OnlineOfferItem) -> Publisher<out OnlineOfferDocument> {

    // Local offers still in NEW status are left untouched; the others are updated from the sync data
    override fun invoke(onlineOfferFromSync: OnlineOfferItem) =
            service.onlineOfferDocumentRepository
                    .findById(onlineOfferFromSync.id)
                    .filter(IsNotNewOnlineOffer)
                    .flatMap(SaveOnlineOfferFromSync(service, onlineOfferFromSync))
}
