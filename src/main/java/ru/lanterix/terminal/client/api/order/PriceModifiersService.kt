/*
 * Resolves price modifiers (fixed discounts, fixed markups and scheduled discounts) and attaches
 * them to, replaces them on, or removes them from an order document's priceModifiers list. The
 * same service applies promo-code scheduled discounts and customer-group fixed discounts to orders
 * with a single guest, then saves each order. Batch methods stream the orders through a Flux,
 * build a Mono for each order, save it through the order repository and collect the saved
 * documents. Most helpers change the passed document in place and return that same instance. The
 * companion object sets the order in which modifiers are taken.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.order.removePromoCode as removePromoCodeOfGuest
import java.math.BigDecimal
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.reactor.mono
import org.slf4j.LoggerFactory
import org.springframework.stereotype.Service
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.crmCustomer.holdservice.CrmCustomerBonusHoldService
import ru.lanterix.terminal.client.api.crmCustomer.holdservice.models.AccountTypeHoldModel
import ru.lanterix.terminal.client.api.crmCustomer.holdservice.models.CrmCustomerTokenHoldModel
import ru.lanterix.terminal.client.api.crmCustomer.holdservice.models.DebitHoldRequest
import ru.lanterix.terminal.client.api.order.exceptions.PromoCodeNotApplicableException
import ru.lanterix.terminal.client.database.FixedDiscountDocumentRepository
import ru.lanterix.terminal.client.database.FixedMarkupDocumentRepository
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderDocumentV2Repository
import ru.lanterix.terminal.client.database.ScheduledDiscountDocument
import ru.lanterix.terminal.client.database.ScheduledDiscountDocumentRepository
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.common.DiscountKind
import ru.lanterix.terminal.common.PriceModifier
import ru.lanterix.terminal.crmCustomer.CrmCustomer
import ru.lanterix.terminal.orders.BonusTransaction

/*
*
* A service that allows you
* 1) To add/delete price modifier to a group of equal orders
* 2) To add/delete/recompute price modifier to an order
* 3) To check an applied price modifier on appearance of new data
* */
@Service
class PriceModifiersService(
    val fixedDiscountDocumentRepository: FixedDiscountDocumentRepository,
    val markupDocumentRepository: FixedMarkupDocumentRepository,
    val scheduledDiscountDocumentRepository: ScheduledDiscountDocumentRepository,
    val orderDocumentV2Repository: OrderDocumentV2Repository,

    val crmCustomerBonusHoldService: CrmCustomerBonusHoldService,
) {
  internal val logger = LoggerFactory.getLogger(PriceModifiersService::class.simpleName)
  /**
   * Schedule hours are parsed with this pattern, so they must be two-digit hours and minutes such
   * as 09:30.
   */
  private val TIME_FORMATTER = DateTimeFormatter.ofPattern("HH:mm")

  fun addPriceModifier(
      orderDocumentV2: OrderDocumentV2,
      pmId: Int,
      includedOrderItemsIds: List<String>,
      excludedOrderItemsIds: List<String>
  ): Mono<OrderDocumentV2> {
    // If the id matches none of the three repositories, the Mono is empty and the order is not
    // touched.
    return initializePriceModifierById(pmId, includedOrderItemsIds, excludedOrderItemsIds)
        .map { pm -> AddPriceModifierFunction(orderDocumentV2)(pm) }
  }

  /**
   * Appends without checking whether a modifier with the same scheduled discount is already
   * present.
   */
  fun addPriceModifierScheduledDiscount(
      orderDocumentV2: OrderDocumentV2,
      priceModifier: PriceModifier
  ): OrderDocumentV2 {
    orderDocumentV2.priceModifiers.apply {
      add(priceModifier)
    }

    return orderDocumentV2
  }

  fun updatePriceModifier(
      tableOrderDocument: TableOrderDocument,
      orderDocumentV2: OrderDocumentV2,
      pmId: Int,
      includedOrderItemsIds: List<String>,
      excludedOrderItemsIds: List<String>
  ): Mono<OrderDocumentV2> {
    // flatMap is used because the update action returns a publisher rather than a plain document.
    // An unknown id gives an empty result.
    return initializePriceModifierById(pmId, includedOrderItemsIds, excludedOrderItemsIds)
        .flatMap { pm ->
          UpdatePriceModifierAction(orderDocumentV2, tableOrderDocument, pmId)(pm)
        }
  }

  fun updatePriceModifierScheduledDiscount(
      orderDocumentV2: OrderDocumentV2,
      priceModifier: PriceModifier
  ): OrderDocumentV2 {
    orderDocumentV2.priceModifiers.apply {
      // Если передали хотя бы один из модификаторов с одинаковым id, то удаляем все с таким же id
      removeIf {
        // The removal runs before the add, so the list ends with exactly one entry for this
        // scheduled discount id, placed at the end.
        it.scheduledDiscount!!.id == priceModifier.scheduledDiscount!!.id
      }
    }

    orderDocumentV2.priceModifiers.apply {
      //и добавляем полученный
      add(priceModifier)
    }

    return orderDocumentV2
  }

  fun deletePriceModifier(orderDocumentV2: OrderDocumentV2, pmId: Int): OrderDocumentV2 {
    orderDocumentV2.priceModifiers.apply {
      // Если передали хотя бы один из модификаторов с одинаковым id, то удаляем все с таким же id
      removeIf {
        // The id is checked against all three kinds. With pmId 5, a fixed discount 5 and a markup
        // 5 are both removed.
        it.fixedDiscount?.id == pmId
            || it.scheduledDiscount?.id == pmId
            || it.fixedMarkup?.id == pmId
      }
    }

    return orderDocumentV2
  }

  /**
   * Method for uuid deleting from included in priceModifiers
   */

  fun deleteOrderItemsFromIncluded(
      orderDocumentV2: OrderDocumentV2,
      orderItemIdsToDelete: List<String>
  ): OrderDocumentV2 {
    // Each modifier is rebuilt, and only its included ids are filtered. Subtracting a set drops
    // every occurrence, so included [a, b, a] minus [a] gives [b].
    orderDocumentV2.priceModifiers = orderDocumentV2
        .priceModifiers
        .map { priceModifier ->
          PriceModifier(
              id = priceModifier.id,
              includedOrderItemsIds = (priceModifier.includedOrderItemsIds - orderItemIdsToDelete.toSet()).toMutableList(),
              // todo propagate to remove
              excludedOrderItemsIds = priceModifier.excludedOrderItemsIds,
              fixedDiscount = priceModifier.fixedDiscount,
              fixedMarkup = priceModifier.fixedMarkup,
              scheduledDiscount = priceModifier.scheduledDiscount,
          )
        }.toMutableList()

    return orderDocumentV2
  }

  fun removePromoCode(
      orderDocumentV2: OrderDocumentV2,
      promoCrmCustomerGuid: String,
      removeFromPromoCodes: Boolean = true
  ): Mono<OrderDocumentV2> {
    // The import alias makes this call go to the top-level suspend function rather than back into
    // this member. mono bridges that function into a Mono.
    return mono { removePromoCodeOfGuest(orderDocumentV2, promoCrmCustomerGuid, removeFromPromoCodes) }
  }

  fun applyPriceModifierOnUpdatedItems(
      orderDocumentV2: OrderDocumentV2
  ): Mono<OrderDocumentV2> {
    // Wraps the order in a one-element list and unwraps the first saved result.
    return applyPriceModifierOnUpdatedItems(listOf(orderDocumentV2))
        .map { it.first() }
  }

  fun applyPriceModifierOnUpdatedItems(
      orderDocumentV2List: List<OrderDocumentV2>
  ): Mono<List<OrderDocumentV2>> {
    // flatMap subscribes to the inner publishers concurrently, so the saved list may not keep the
    // input order.
    return Flux
        .fromIterable(orderDocumentV2List)
        .flatMap { orderDocumentV2 -> ApplyUpdatedItemsModifiers(orderDocumentV2) }
        .flatMap { orderDocumentV2Repository.save(it) }
        .collectList()
  }

  fun applyPriceModifierByExistingCrmCustomerPromoCodes(
      orderDocumentV2List: List<OrderDocumentV2>,
      salePlaceId: Int
  ): Mono<List<OrderDocumentV2>> {
    return Flux
        .fromIterable(orderDocumentV2List)
        .flatMap flatMapRest@{ orderDocument ->
          if (orderDocument.guestIdxes.size > 1) {
            return@flatMapRest Mono.just(orderDocument)
          }

          val guestIdx = orderDocument.guestIdxes.first().toInt()

          // A guest with no promo-code entry yields nothing, so that order is neither saved nor
          // returned. A guest with several codes emits the same document once per code, and each
          // emission is saved.
          return@flatMapRest Mono
              .justOrEmpty(
                  orderDocument.promoCodes[guestIdx]
              )

              .flatMapMany {
                Flux.fromIterable(it)
              }

              .flatMap flatMapPromoCode@{
                // Errors are ignored only when more than one order was passed in, so a single
                // order surfaces a non-applicable code as an error.
                processApplyingCrmCustomerCode(
                    orderDocument,
                    it,
                    salePlaceId,
                    orderDocumentV2List.size > 1
                )
              }
        }

        .flatMap { orderDocumentV2Repository.save(it) }
        .collectList()
  }

  fun applyPriceModifierByCrmCustomerPromoCode(
      orderDocumentV2List: List<OrderDocumentV2>,
      salePlaceId: Int,
      crmCustomerPromoCode: CrmCustomer
  ): Mono<List<OrderDocumentV2>> {
    // Errors are ignored only for batches of more than one order, so a single-order call fails on
    // a non-applicable code.
    return Flux
        .fromIterable(orderDocumentV2List)
        .flatMap { orderDocumentV2 ->
          processApplyingCrmCustomerCode(orderDocumentV2, crmCustomerPromoCode, salePlaceId, orderDocumentV2List.size > 1)
        }
        .flatMap { orderDocumentV2Repository.save(it) }
        .collectList()
  }

  // TODO:MVP: Multiorders are not supported for now
  internal fun processApplyingCrmCustomerCode(
      orderDocumentV2: OrderDocumentV2,
      crmCustomerPromoCode: CrmCustomer,
      salePlaceId: Int,
      ignoreErrors: Boolean = false
  ): Mono<OrderDocumentV2> {
    // Orders with several guests are returned unchanged, without looking up any discount.
    if (orderDocumentV2.guestIdxes.size > 1) {
      return Mono.just(orderDocumentV2)
    }

    val guestIdx = orderDocumentV2.guestIdxes.first().toInt()
    // Finds the promo customer's discount whose date range includes today and that is not deleted.
    // It then keeps the discount only if it covers this sale place and today's weekly schedule
    // slot. If nothing is left, the chain becomes PromoCodeNotApplicableException.
    return scheduledDiscountDocumentRepository
        .findByPromoCustomerIdAndStartDateLessThanEqualAndEndDateGreaterThanEqualAndDeletedIsFalse(
            crmCustomerPromoCode.customerId, LocalDate.now(), LocalDate.now())

        .filter { it.salePlaces.contains(salePlaceId) && filterByTimeAndActive(it, LocalDateTime.now()) }

        .switchIfEmpty(Mono.error(PromoCodeNotApplicableException()))

        .flatMap(PromoCodeApplication(orderDocumentV2, guestIdx, this, crmCustomerPromoCode))

        .onErrorResume {
          // Only a not-applicable error in ignore mode becomes an empty result, and the final map
          // is then skipped. Every other error propagates. On success, the final map emits the
          // mutated input document, whatever the application step produced.
          return@onErrorResume if (it is PromoCodeNotApplicableException
              && ignoreErrors
          ) {
            logger.warn("Promo code is not applicable for guest {}", guestIdx)
            Mono.empty()
          } else {
            Mono.error(it)
          }
        }
        .map { orderDocumentV2 }
  }

  /**
   * Places a one-unit debit hold on the guest's promo bonus account and records it as a bonus
   * transaction on the order. Both steps are skipped when such a transaction already exists or no
   * matching account is found.
   */
  suspend fun holdAndAddBonusTransaction(
      scheduledDiscountDocument: ScheduledDiscountDocument,
      guestCrmCustomer: CrmCustomer,
      orderDocumentV2: OrderDocumentV2
  ) {
    // Check idempotence: skip when the guest already has a transaction on the promo account type
    if (orderDocumentV2.bonusTransactions.any { bt ->
          bt.accountGuid.substringAfterLast("-").toInt() == scheduledDiscountDocument.promoAccountTypeId
              && bt.customerGuid == guestCrmCustomer.id
        }) {
      return
    }

    // Debit hold on the guest's promo account
    val requests = guestCrmCustomer.bonusAccounts
        .firstOrNull { ba ->
          ba.accountType.guid
              .substringAfterLast("-")
              .toIntOrNull() == scheduledDiscountDocument.promoAccountTypeId
        }?.let {
          // The hold amount is BigDecimal.ONE, and the hold date becomes the transaction date
          // recorded below.
          DebitHoldRequest(
              LocalDateTime.now(),
              null,
              AccountTypeHoldModel(it.accountType.guid),
              CrmCustomerTokenHoldModel(guestCrmCustomer.id!!, "guid", "guid"),
              BigDecimal.ONE
          )
        }

    // A guest without an account of the promo type gets no hold and no transaction.
    if (requests == null) {
      return
    }

    // The transaction is appended only after debitHold returns; its bonusTransactionId links the
    // order entry to this hold.
    val bonusHoldOperation = crmCustomerBonusHoldService.debitHold(requests)

    // Установка транзакции
    orderDocumentV2.bonusTransactions += BonusTransaction(
        requests.accountType.accountGuid,
        guestCrmCustomer.id!!,
        bonusHoldOperation.bonusTransactionId,
        requests.amount,
        requests.date,
    )
  }

  /**
   * If order has 2 or more guests, the method would skip processing for a given document.
   */
  fun applyPriceModifierOnExistingOrderItemsByFixedDiscountCustomerGroup(
      orderDocumentV2: OrderDocumentV2,
      salePlaceId: Int
  ): Mono<OrderDocumentV2> {
    // Runs the batch version on a one-element list and unwraps the first saved document.
    return applyPriceModifierOnExistingOrderItemsByFixedDiscountCustomerGroup(
        orderDocumentV2List = listOf(orderDocumentV2),
        salePlaceId = salePlaceId
    ).map { it.first() }
  }

  /**
   * If order has 2 or more guests, the method would skip processing for a given document.
   */
  fun applyPriceModifierOnExistingOrderItemsByFixedDiscountCustomerGroup(
      orderDocumentV2List: List<OrderDocumentV2>,
      salePlaceId: Int
  ): Mono<List<OrderDocumentV2>> {
    // Every document, changed or not, is saved and collected; concurrent flatMap may reorder the
    // results.
    return Flux.fromIterable(orderDocumentV2List)
        .flatMap flatMap@{ orderDocument ->

          if (orderDocument.guestIdxes.size > 1) {
            // Orders with several guests are left unchanged
            return@flatMap Mono.just(orderDocument)
          }

          val guestIdx = orderDocument.guestIdxes.first().toInt()

          // The guest's customer group id is used directly as the fixed discount document id, so a
          // group's discount shares the group's id.
          val customerGroupId = orderDocument
              .customerSnapshots[guestIdx]
              ?.customerGroup

          // Without a snapshot or group, -1 is used as the id. Only discounts with a value above
          // zero that are not deleted apply. When none is found, the order goes on unchanged.
          return@flatMap fixedDiscountDocumentRepository
              .findByIdAndValueGreaterThanAndDeletedIsFalse(
                  id = customerGroupId ?: -1,
                  value = BigDecimal.ZERO
              )
              .map { fixedDiscountDocument ->
                FixedDiscountModifierUpdater(orderDocument)(fixedDiscountDocument)
              }
              .switchIfEmpty(Mono.just(orderDocument))

              .map orderDocument@{ modifiedOrderDocument ->
                return@orderDocument modifiedOrderDocument
              }
        }

        .flatMap { orderDocumentV2Repository.save(it) }
        .collectList()
  }

  /**
   * Looks for the id first among fixed discounts, then markups, then scheduled discounts. The
   * first match wins, so an id found in several repositories resolves to the fixed discount.
   */
  private fun initializePriceModifierById(
      pmId: Int,
      includedOrderItemsIds: List<String>,
      excludedOrderItemsIds: List<String>
  ): Mono<PriceModifier> {
    return fixedDiscountDocumentRepository
        .findById(pmId)
        .map { fixedDiscount ->
          FixedDiscountPriceModifierMapper(pmId, includedOrderItemsIds, excludedOrderItemsIds)(fixedDiscount)
        }
        .switchIfEmpty(
            markupDocumentRepository
                .findById(pmId)
                .map {
                  FixedMarkupPriceModifierMapper(pmId, includedOrderItemsIds)(it)
                })
        .switchIfEmpty(
            scheduledDiscountDocumentRepository
                .findById(pmId)
                .map {
                  ScheduledDiscountPriceModifierMapper(pmId, includedOrderItemsIds, excludedOrderItemsIds)(it)
                })
  }

  fun filterByTimeAndActive(scheduledDiscount: ScheduledDiscountDocument, compareTime: LocalDateTime): Boolean {
    // A day with no entry in the weekly schedule never matches.
    val daySchedule = scheduledDiscount.weeklySchedule[compareTime.dayOfWeek] ?: return false

    // Both bounds are inclusive. For 10:00 to 22:00, a time of 22:00 matches and 22:01 does not.
    return daySchedule.active
        && LocalTime.parse(daySchedule.hoursStart!!, TIME_FORMATTER) isBeforeOrEqual compareTime.toLocalTime()
        && LocalTime.parse(daySchedule.hoursEnd!!, TIME_FORMATTER) isAfterOrEqual compareTime.toLocalTime()
  }

  /**
   * Negating isAfter makes equal times count as within the range.
   */
  private infix fun LocalTime.isBeforeOrEqual(localTime: LocalTime) = !this.isAfter(localTime)

  private infix fun LocalTime.isAfterOrEqual(localTime: LocalTime) = !this.isBefore(localTime)

  private infix fun LocalDate.isBeforeOrEqual(localDate: LocalDate) = !this.isAfter(localDate)

  private infix fun LocalDate.isAfterOrEqual(localDate: LocalDate) = !this.isBefore(localDate)

  companion object {
    // Groups modifiers by the kind of whichever of fixed discount, markup or scheduled discount is
    // set first. Operator-applicable modifiers come first, then customer-group discounts in their
    // incoming order. Any other kind is left out of the result.
    fun orderPriceModifiers(priceModifiers: List<PriceModifier>): List<PriceModifier> {
      val groupedPriceModifiers = priceModifiers
          .groupBy {
            it.fixedDiscount?.kind
                ?: it.fixedMarkup?.kind
                ?: it.scheduledDiscount?.kind!!
          }

      // Non-markups sort before markups, since false orders before true, and ties break by id. A
      // markup with id 1 and a discount with id 3 become [discount 3, markup 1].
      val orderedByPriceModifiers =
        groupedPriceModifiers[DiscountKind.TERMINAL_OPERATOR_APPLICABLE]
            ?.sortedWith(compareBy<PriceModifier> { it.fixedMarkup != null }.thenBy { it.id })
            ?: emptyList()

      val orderedByCrmCustomerDiscounts =
        groupedPriceModifiers[DiscountKind.CRM_CUSTOMER_GROUP_DISCOUNT] ?: emptyList()

      return orderedByPriceModifiers + orderedByCrmCustomerDiscounts
    }
  }
}
