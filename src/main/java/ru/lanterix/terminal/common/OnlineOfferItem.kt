/*
 * Holds one online offer record with its status, payment state, cancellation details and preorder
 * status; version, cancellation flag, preorder status and delivery amount stay mutable.
 */
package ru.lanterix.terminal.common

import java.math.BigDecimal
import java.time.LocalDateTime

data class OnlineOfferItem(
    val id: Int,
    val createDate: LocalDateTime,
    val refId: String,
    val offerStatus: OfferStatus,
    val paystatus: OfferPayStatus,
    var cancellationaccepted: Boolean,
    val cancellationComment: String?,
    var version: Int,
    val data: String,
    var wlPreOrderStatus: WlPreorderStatus,
    var deliveryAmount: BigDecimal? = null,
    val ownerRefId: String?
)
