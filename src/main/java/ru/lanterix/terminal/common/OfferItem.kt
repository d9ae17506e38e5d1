/*
 * Describes one offer as a Jackson-mapped value: the dishes and sale places it covers, its
 * discount, its validity window and its schedule for each weekday.
 */
package ru.lanterix.terminal.common

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonInclude
import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.EnumMap

/**
 * Start and end are read and written as month-day-year strings, and activeConditions is left out
 * of output when null. weeklySchedule starts as an empty EnumMap keyed by weekday, and
 * triggerThreshold is the only field that can be reassigned.
 */
data class OfferItem (
    val id: Int,
    val name: String?,
    @JsonFormat(pattern = "MM-dd-yyyy", shape = JsonFormat.Shape.STRING) val start: LocalDate?,
    @JsonFormat(pattern = "MM-dd-yyyy", shape = JsonFormat.Shape.STRING) val end: LocalDate?,
    val quantity: BigDecimal? = BigDecimal.ZERO,
    val dishesFilters: DishesFilters,
    val discountValue: BigDecimal?,
    val salePlaces: List<Int>,
    val weeklySchedule: EnumMap<DayOfWeek,OfferDayItem> = EnumMap<DayOfWeek,OfferDayItem>(DayOfWeek::class.java),
    @JsonInclude(JsonInclude.Include.NON_NULL) val activeConditions: List<Condition>? = null,
    val crmGroups: List<Int> = emptyList(),
    var triggerThreshold: BigDecimal? = null,
    val conditionType: BonusConditionType? = null,
    val deleted: Boolean,
    val isModifiersNotInPromotions: Boolean? = null,
    val specialOfferAccountTypeId: Int? = null
)
