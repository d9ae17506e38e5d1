/*
 * Saves a brand-new offer document built from a sync item; the repository's save publisher emits
 * the stored document.
 */
package ru.lanterix.terminal.client

import org.reactivestreams.Publisher

import ru.lanterix.terminal.client.database.OnlineOfferDocument
import ru.lanterix.terminal.common.OnlineOfferItem

internal class SaveNewOnlineOfferDocument(
        private val service: ReplicationService
) : (OnlineOfferItem) -> Publisher<out OnlineOfferDocument> {
    override fun invoke(onlineOfferItem: OnlineOfferItem) =
            service.onlineOfferDocumentRepository
                    .save(OnlineOfferDocument(onlineOfferItem))
}
