/*
 * Maps an offer document to its refId string; nothing else of the document is read.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.OnlineOfferDocument

internal object OnlineOfferRefIdSelector : (OnlineOfferDocument) -> String {
    override fun invoke(document: OnlineOfferDocument) = document.refId
}
