/*
 * Holds a scheduled discount as the client database stores it and converts it to and from the
 * shared ScheduledDiscountItem. The secondary constructor copies each field of an item.
 * toScheduledDiscountItem builds a new item from the current property values, so edits to the
 * mutable properties carry over.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.common.DiscountKind
import ru.lanterix.terminal.common.DiscountType
import ru.lanterix.terminal.common.OfferDayItem
import ru.lanterix.terminal.common.ScheduledDiscountItem
import java.math.BigDecimal
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.EnumMap

/**
 * kind defaults to TERMINAL_OPERATOR_APPLICABLE and the four id lists default to empty, so a
 * document can be built from only the required fields.
 */
class ScheduledDiscountDocument(
  val id: Int,
  var name: String,
  var type: DiscountType,
  var kind: DiscountKind = DiscountKind.TERMINAL_OPERATOR_APPLICABLE,
  var value: BigDecimal,
  val cancellable: Boolean,
  var weeklySchedule: EnumMap<DayOfWeek, OfferDayItem>,
  val startDate: LocalDate,
  val endDate: LocalDate,
  var dishes: List<Int> = emptyList(),
  var tags: List<Int> = emptyList(),
  var dishesGroups: List<Int> = emptyList(),
  var salePlaces: List<Int> = emptyList(),
  var deleted: Boolean = false,
  val promoCustomerId: Int? = null,
  val promoAccountTypeId: Int? = null,
  val preorderOnly: Boolean = false,
  val thresholdValue: BigDecimal? = null,
  val calcAfterDiscountsApplied: Boolean = false
) {
  /**
   * The arguments follow this class's primary constructor order, in which kind comes fourth, right
   * after type.
   */
  constructor(scheduledDiscountItem: ScheduledDiscountItem) : this(
    scheduledDiscountItem.id,
    scheduledDiscountItem.name,
    scheduledDiscountItem.type,
    scheduledDiscountItem.kind,
    scheduledDiscountItem.value,
    scheduledDiscountItem.cancellable,
    scheduledDiscountItem.weeklySchedule,
    scheduledDiscountItem.startDate,
    scheduledDiscountItem.endDate,
    scheduledDiscountItem.dishes,
    scheduledDiscountItem.tags,
    scheduledDiscountItem.dishesGroups,
    scheduledDiscountItem.salePlaces,
    scheduledDiscountItem.deleted,
    scheduledDiscountItem.promoCustomerId,
    scheduledDiscountItem.promoAccountTypeId,
    scheduledDiscountItem.preorderOnly,
    scheduledDiscountItem.thresholdValue,
    scheduledDiscountItem.calcAfterDiscountsApplied
  )

  /**
   * ScheduledDiscountItem takes its arguments in a different order: value comes right after type,
   * and kind comes after salePlaces. Keep these positions in step with that constructor.
   */
  fun toScheduledDiscountItem(): ScheduledDiscountItem {
    return ScheduledDiscountItem(id, name, type, value, cancellable, weeklySchedule, startDate, endDate, dishes, tags,
      dishesGroups, salePlaces, kind, deleted, promoCustomerId, promoAccountTypeId, preorderOnly, thresholdValue, calcAfterDiscountsApplied)
  }
}
