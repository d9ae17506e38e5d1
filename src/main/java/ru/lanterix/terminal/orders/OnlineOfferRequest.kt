/*
 * Identifies an online offer, with an optional cancellation comment that defaults to null.
 */
package ru.lanterix.terminal.orders

data class OnlineOfferRequest(val onlineOfferId: String, val cancellationComment: String? = null)
