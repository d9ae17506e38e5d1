/*
 * Converts a stored combo document into an offer item through the document's own conversion.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.ComboDocument
import ru.lanterix.terminal.common.OfferItem

object ComboToOfferItemMapper : (ComboDocument) -> OfferItem {

    override fun invoke(document: ComboDocument): OfferItem = document.toOfferItem()
}
