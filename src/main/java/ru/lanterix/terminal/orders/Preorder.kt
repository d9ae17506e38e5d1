/*
 * Holds one preorder with its guests, staff, items, sums and status; as a data class, its equality
 * and copy cover every constructor property.
 */
package ru.lanterix.terminal.orders

import java.math.BigDecimal
import java.time.LocalDateTime

/**
 * frontTotalAbsoluteDiscount defaults to totalDiscount plus markupSum once, at construction; later
 * changes to either var leave it unchanged.
 */
data class Preorder(
    val id: String,
    val orderId: String,
    val guestIdxes: List<Int>,
    val waiterId: Int,
    val cashierId: Int,
    val cancellerId: Int?,
    val deviceId: String?,
    val printDate: LocalDateTime,
    val status: PreorderInfoStatus,
    val cancellationReason: String?,
    val items: List<OrderItem>,
    val baseSum: BigDecimal,
    val sum: BigDecimal,
    var totalDiscount: BigDecimal,
    var markupSum: BigDecimal,
    var frontTotalAbsoluteDiscount: BigDecimal = totalDiscount + markupSum,
    var tableId: Int?,
    var terminalId: String,
    val fictitious: Boolean,
    val localTimezoneOffsetMin: Int,
    val terminalSalePlaceId: Int?
)
