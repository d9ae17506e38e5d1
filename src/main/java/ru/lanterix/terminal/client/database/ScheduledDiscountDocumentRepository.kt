/*
 * Reactive Spring Data MongoDB repository for scheduled discounts keyed by Int id. Each query
 * method is derived from its name and returns only non-deleted discounts whose date range covers a
 * given day.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.mongodb.repository.ReactiveMongoRepository
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import java.time.LocalDate

interface ScheduledDiscountDocumentRepository : ReactiveMongoRepository<ScheduledDiscountDocument, Int> {

  /**
   * Pass the same day twice: date is compared as startDate <= date and sameDate as endDate >=
   * sameDate.
   */
  fun findByPromoCustomerIdAndStartDateLessThanEqualAndEndDateGreaterThanEqualAndDeletedIsFalse(
    promoCustomerId: Int, date: LocalDate, sameDate: LocalDate
  ) : Mono<ScheduledDiscountDocument>

  /**
   * Gets discounts with no customer that have a threshold; the next method gets those without one.
   */
  fun findByPromoCustomerIdIsNullAndThresholdValueIsNotNullAndStartDateLessThanEqualAndEndDateGreaterThanEqualAndDeletedIsFalse(
    date: LocalDate, sameDate: LocalDate
  ) : Flux<ScheduledDiscountDocument>

  fun findByPromoCustomerIdIsNullAndThresholdValueIsNullAndStartDateLessThanEqualAndEndDateGreaterThanEqualAndDeletedIsFalse(
    date: LocalDate, sameDate: LocalDate
  ) : Flux<ScheduledDiscountDocument>

}
