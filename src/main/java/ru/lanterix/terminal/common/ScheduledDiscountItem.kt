/*
 * Holds a discount with a weekly per-day schedule and a start-to-end date range, and converts it
 * into either a plain DiscountItem or a PriceModifier bound to chosen order items.
 */
package ru.lanterix.terminal.common

import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.EnumMap

data class ScheduledDiscountItem(
    val id: Int,
    val name: String,
    val type: DiscountType,
    val value: BigDecimal,
    val cancellable: Boolean,
    val weeklySchedule: EnumMap<DayOfWeek, OfferDayItem>,
    val startDate: LocalDate,
    val endDate: LocalDate,
    var dishes: List<Int> = emptyList(),
    var tags: List<Int> = emptyList(),
    var dishesGroups: List<Int> = emptyList(),
    var salePlaces: List<Int> = emptyList(),
    val kind: DiscountKind,
    val deleted: Boolean,
    val promoCustomerId: Int? = null,
    val promoAccountTypeId: Int? = null,
    val preorderOnly: Boolean = false,
    val thresholdValue: BigDecimal? = null,
    val calcAfterDiscountsApplied: Boolean = false,
) {
    /**
     * The weekly schedule, date range and cancellable flag are dropped here; the eighth argument
     * is always an empty list, and the var lists are read as they stand at call time.
     */
    fun toDiscountItem(): DiscountItem {
        return DiscountItem(
            id,
            name,
            type,
            value,
            dishes,
            tags,
            dishesGroups,
            emptyList(),
            salePlaces,
            kind,
            deleted,
            promoCustomerId,
            promoAccountTypeId,
            preorderOnly,
            thresholdValue,
            calcAfterDiscountsApplied,
        )
    }

    /**
     * The included ids are copied into a new mutable list, while the excluded list is passed on as
     * given; this item itself goes in as the last argument.
     */
    fun toPriceModifier(includedOrderItemsIds: List<String>, excludedOrderItemsIds: List<String>): PriceModifier {
        return PriceModifier(id, includedOrderItemsIds.toMutableList(), excludedOrderItemsIds, null, null, this)
    }
}
