/*
 * Wraps a list of offer items into one OfferResponse, usable as a function value.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.OfferItem
import ru.lanterix.terminal.common.OfferResponse

object ComboOffersResponseMapper : (List<OfferItem>) -> OfferResponse {

    override fun invoke(list: List<OfferItem>): OfferResponse = OfferResponse(list)
}
