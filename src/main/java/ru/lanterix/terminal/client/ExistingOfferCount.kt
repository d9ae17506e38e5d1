/*
 * Counts the existing offers the handler re-saved from sync, as the collected list's size.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.OnlineOfferDocument

internal object ExistingOfferCount : (List<OnlineOfferDocument>) -> Int {
    override fun invoke(existingOffers: List<OnlineOfferDocument>) = existingOffers.size
}
