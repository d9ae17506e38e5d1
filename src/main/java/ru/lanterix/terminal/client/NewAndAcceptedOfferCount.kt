/*
 * Counts the new and accepted offers the handler saved, as the collected list's size.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.OnlineOfferDocument

internal object NewAndAcceptedOfferCount : (List<OnlineOfferDocument>) -> Int {
    override fun invoke(newAndAcceptedOffers: List<OnlineOfferDocument>) = newAndAcceptedOffers.size
}
