/*
 * Property reference to OnlineOfferPaymentStatusResponse.isPaid, whose get casts the receiver and
 * returns the flag boxed.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import kotlin.jvm.internal.PropertyReference1Impl

import ru.lanterix.terminal.common.OnlineOfferPaymentStatusResponse

internal object IsOnlineOfferPaidProperty : PropertyReference1Impl(
    OnlineOfferPaymentStatusResponse::class.java,
    "isPaid",
    "isPaid()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as OnlineOfferPaymentStatusResponse).isPaid
}
