/*
 * Reports, as one boolean, whether the online offer has been paid.
 */
package ru.lanterix.terminal.common

data class OnlineOfferPaymentStatusResponse(val isPaid: Boolean)
