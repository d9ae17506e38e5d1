/*
 * Decides whether the offer linked to a gifted order item applies to an order, looking it up first
 * as a special set and then as a combo. Validation fills one map from OfferCondition to pass or
 * fail. The gift-product check goes in first, then the type-specific step, whose multiplicity
 * feeds the quantity limit in calculateCommonConditions.
 */
package ru.lanterix.terminal.client.validators.offers.checker

import java.math.BigDecimal
import java.time.LocalDateTime

import org.springframework.stereotype.Service

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.api.offers.OfferDoesNotExists
import ru.lanterix.terminal.client.api.offers.OfferIsNotAvailableException
import ru.lanterix.terminal.client.database.ComboDocument
import ru.lanterix.terminal.client.database.ComboDocumentRepository
import ru.lanterix.terminal.client.database.OfferDocument
import ru.lanterix.terminal.client.database.SpecialSetDocument
import ru.lanterix.terminal.client.database.SpecialSetDocumentRepository
import ru.lanterix.terminal.client.validators.offers.common.calculateAvailableQuantity
import ru.lanterix.terminal.client.validators.offers.common.doesDishPassFilter
import ru.lanterix.terminal.client.validators.offers.common.OfferGiftProductsService
import ru.lanterix.terminal.client.validators.offers.common.checkPeriod
import ru.lanterix.terminal.client.validators.offers.multiplicity.OfferComboMultiplicityService
import ru.lanterix.terminal.client.validators.offers.multiplicity.calculateMultiplicity
import ru.lanterix.terminal.common.ConditionType
import ru.lanterix.terminal.crmCustomer.CrmCustomer
import ru.lanterix.terminal.orders.OrderItem
import ru.lanterix.terminal.orders.OrderV2

@Service
class OfferAvailabilityHandler(
  val applicationState: ApplicationState,
  val offerGiftProductsService: OfferGiftProductsService,
  val offerComboMultiplicityService: OfferComboMultiplicityService,
  val specialSetDocumentRepository: SpecialSetDocumentRepository,
  val comboDocumentRepository: ComboDocumentRepository
) {

  fun checkOrderOfferAvailabilityV2(giftedOrderItem: OrderItem, order: OrderV2, time: LocalDateTime = LocalDateTime.now()): Mono<OrderItem> {
    // A null priceModifierId throws here, before any lookup.
    val priceModifierId = giftedOrderItem.priceModifierId!!
    // The combo lookup is deferred, so it runs only when no special set has this id; if neither
    // exists, the Mono fails with OfferDoesNotExists.
    return specialSetDocumentRepository.findById(priceModifierId)
      .map { it as OfferDocument }
      .switchIfEmpty(Mono.defer { comboDocumentRepository.findById(priceModifierId) })
      .switchIfEmpty(Mono.error(OfferDoesNotExists()))
      .flatMap { offer ->
        validateOrderOfferAvailabilityV2(offer, giftedOrderItem, order, time)
          .map { errors ->
            if (errors.isNotEmpty()) {
              // Throwing inside map becomes an error signal on the returned Mono, carrying the
              // failed conditions.
              throw OfferIsNotAvailableException(errors)
            }
            // Mutates and emits the same item instance, so callers holding it see the discount
            // value too.
            giftedOrderItem.apply {
              priceItemModifierOfferDiscountValue = offer.discountValue
            }
          }
      }
  }

  /**
   * Emits the conditions that evaluated to false, so an empty list means the offer applies; the
   * list follows HashMap order, not enum order.
   */
  internal fun validateOrderOfferAvailabilityV2(offerItem: OfferDocument, giftedOrderItem: OrderItem, order: OrderV2, time: LocalDateTime = LocalDateTime.now()): Mono<List<OfferCondition>> {
    return offerGiftProductsService.doesGiftProductsExists(offerItem.dishesFilters)
      .map { giftProductsExists ->
        hashMapOf(
          OfferCondition.GIFT_PRODUCTS to giftProductsExists
        ).apply {
          // Combo conditions are written straight into this map; a special set only yields its
          // multiplicity, which is null without a customer snapshot.
          val availableMultiplicity = when(offerItem) {
            is ComboDocument -> calculateComboConditions(order.items, offerItem, this)
            is SpecialSetDocument -> calculateSpecialSetConditions(order.customerSnapshot, offerItem, giftedOrderItem)
            else -> throw UndefinedOfferTypeException("OfferAvailabilityHandler")
          }
          calculateCommonConditions(order.customerSnapshot, this, offerItem, giftedOrderItem, time, availableMultiplicity)
        }
          .filter { !it.value }
          .map { it.key }
      }
  }

  fun calculateCommonConditions(customerSnapshot: CrmCustomer?, conditions: HashMap<OfferCondition, Boolean>, offerItem: OfferDocument, giftedOrderItem: OrderItem, time: LocalDateTime = LocalDateTime.now(), multiplicity: BigDecimal?): HashMap<OfferCondition, Boolean> {
    val availableQuantity = calculateAvailableQuantity(offerItem, multiplicity)

    // A zero multiplicity skips the quantity check, except for special sets
    if (multiplicity != BigDecimal.ZERO || offerItem is SpecialSetDocument) {
      // Compares magnitudes, so an item of quantity -3 against 2 available fails just as quantity
      // 3 would.
      conditions[OfferCondition.AVAILABLE_ITEM_QUANTITY] = availableQuantity >= giftedOrderItem.quantity.abs()
    }
    // && binds tighter than ||: an empty group list admits anyone, even no customer; otherwise the
    // customer's group must be listed.
    conditions[OfferCondition.CUSTOMER_GROUP] = offerItem.crmGroups.isEmpty() || customerSnapshot != null && offerItem.crmGroups.contains(customerSnapshot.customerGroup)
    // An empty sale place list admits every sale place.
    conditions[OfferCondition.SALE_PLACE] = applicationState.salePlaceId in offerItem.salePlaces || offerItem.salePlaces.isEmpty()
    conditions[OfferCondition.SCHEDULE] = checkPeriod(offerItem, time)
    conditions[OfferCondition.DISH_FILTER] = doesDishPassFilter(giftedOrderItem, offerItem)
    return conditions
  }
  /**
   * Yields null without a customer, ZERO when no offer account matches this special set, else the
   * multiplicity from that account.
   */
  fun calculateSpecialSetConditions(customerSnapshot: CrmCustomer?, offerItem: SpecialSetDocument, giftedOrderItem: OrderItem) = customerSnapshot
    ?.let { ticketCustomer ->
      ticketCustomer
        .offerAccounts
        .find { it.specialSetId == giftedOrderItem.priceModifierId }
        ?.let { calculateMultiplicity(it, offerItem) }
        ?: BigDecimal.ZERO
    }

  /**
   * Returns the smallest multiplicity over all active conditions, e.g. 3 and 1 give 1, or ZERO
   * when there are none.
   */
  fun calculateComboConditions(items: List<OrderItem>, offerItem: ComboDocument, conditions: HashMap<OfferCondition, Boolean>): BigDecimal {
    var offerMultiplicity: BigDecimal? = null
    offerItem
      .activeConditions
      .forEach { comboConditionCounted ->
        val multiplicity = offerComboMultiplicityService.calculateMultiplicity(items, comboConditionCounted)

        val condition = when (comboConditionCounted.type) {
          ConditionType.DISH -> OfferCondition.DISH_ACTIVE
          ConditionType.TAG -> OfferCondition.TAG_ACTIVE
          ConditionType.GROUP -> OfferCondition.GROUP_ACTIVE
        }
        // Once a condition of a type has failed it stays false, so every condition of that type
        // must reach a positive multiplicity.
        if (conditions[condition] != false) {
          conditions[condition] = multiplicity > BigDecimal.ZERO
        }

        offerMultiplicity = offerMultiplicity?.let { it.min(multiplicity) } ?: multiplicity
      }
    return offerMultiplicity ?: BigDecimal.ZERO
  }
}
