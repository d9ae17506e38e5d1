/*
 * Abstract base for stored offers. Every field is mutable and has a default, so an instance can be
 * created empty and then filled.
 */
package ru.lanterix.terminal.client.database

import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.EnumMap
import ru.lanterix.terminal.common.DishesFilters
import ru.lanterix.terminal.common.OfferDayItem

abstract class OfferDocument (
    var id: Int? = null,
    var name: String? = null,
    var start: LocalDate? = null,
    var end: LocalDate? = null,
    var quantity: BigDecimal? = null,
    var dishesFilters: DishesFilters = DishesFilters(emptyList(), emptyList(), emptyList()),
    var weeklySchedule: EnumMap<DayOfWeek, OfferDayItem> = EnumMap(DayOfWeek::class.java),
    var discountValue: BigDecimal? = null,
    var salePlaces: List<Int> = listOf(),
    var deleted: Boolean = false,
    var crmGroups: List<Int> = listOf()
)
