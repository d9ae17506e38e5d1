/*
 * Wraps a single reference id as the body of a payment status request.
 */
package ru.lanterix.terminal.common

data class OnlineOfferPaymentStatusRequest(val refId: String)
