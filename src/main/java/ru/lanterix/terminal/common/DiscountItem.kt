/*
 * Holds one discount as data: its value and type, the dishes, tags, groups and sale places it
 * targets, and flags for kind, deletion, promo binding, preorder and threshold.
 * toScheduledDiscountItem adds a cancellable flag, a weekly schedule and a date range to build a
 * ScheduledDiscountItem.
 */
package ru.lanterix.terminal.common

import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.EnumMap

data class DiscountItem(
    val id: Int,
    val name : String,
    val type : DiscountType,
    val value: BigDecimal,
    var dishes: List<Int> = emptyList(),
    var tags: List<Int> = emptyList(),
    var dishesGroups : List<Int> = emptyList(),
    var modifiersGroups : List<Int> = emptyList(),
    var salePlaces : List<Int> = emptyList(),
    val kind : DiscountKind = DiscountKind.TERMINAL_OPERATOR_APPLICABLE,
    val deleted : Boolean = false,
    val promoCustomerId: Int? = null,
    val promoAccountTypeId: Int? = null,
    val preorderOnly: Boolean = false,
    val thresholdValue: BigDecimal? = null,
    val calcAfterDiscountsApplied: Boolean = false
) {
    fun toScheduledDiscountItem(cancellable : Boolean,weeklySchedule : EnumMap<DayOfWeek, OfferDayItem>, startDate : LocalDate,endDate : LocalDate) : ScheduledDiscountItem {
        // Arguments are positional, so their order must match ScheduledDiscountItem's parameters.
        // modifiersGroups is not passed on.
        return ScheduledDiscountItem(
            id,
            name,
            type,
            value,
            cancellable,
            weeklySchedule,
            startDate,
            endDate,
            dishes,
            tags,
            dishesGroups,
            salePlaces,
            kind,
            deleted,
            promoCustomerId,
            promoAccountTypeId,
            preorderOnly,
            thresholdValue,
            calcAfterDiscountsApplied
        )
    }
}
