/*
 * Exposes scheduled discount queries reactively on top of a DAO from AppDatabase. The DAO returns
 * candidates without any date condition, and each method here applies the date window in memory. A
 * document is kept only when its startDate is on or before date and its endDate is on or after
 * sameDate. List results are then emitted as a Flux, and the single per-customer result as a Mono.
 */
package lanterix.webterminal.database

import lanterix.webterminal.AppDatabase
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import reactor.kotlin.core.publisher.toMono
import ru.lanterix.terminal.client.database.ScheduledDiscountDocument
import ru.lanterix.terminal.client.database.ScheduledDiscountDocumentRepository
import java.time.LocalDate

class ScheduledDiscountDocumentRepositoryImpl : AbstractDocumentRepository<ScheduledDiscountDocument, Int>(), ScheduledDiscountDocumentRepository {

    override fun createDao(db: AppDatabase): ScheduledDiscountDocumentDao = db.scheduledDiscountDocumentDao()

    override fun findByPromoCustomerIdIsNullAndThresholdValueIsNullAndStartDateLessThanEqualAndEndDateGreaterThanEqualAndDeletedIsFalse(date: LocalDate, sameDate: LocalDate): Flux<ScheduledDiscountDocument> {
        // The inherited dao is cast to reach the queries only this DAO type declares; createDao
        // supplies that type.
        val dao = dao as ScheduledDiscountDocumentDao
        val all = dao.findByPromoCustomerIdIsNullAndThresholdValueIsNullAndStartDateLessThanEqualAndEndDateGreaterThanEqualAndDeletedIsFalse()
        // With date and sameDate both day 10, a discount from day 5 to day 10 is kept, and one
        // starting on day 11 is dropped.
        return Flux.fromIterable(all.filter { it.startDate <= date && it.endDate >= sameDate })
    }


    override fun findByPromoCustomerIdAndStartDateLessThanEqualAndEndDateGreaterThanEqualAndDeletedIsFalse(
        promoCustomerId: Int,
        date: LocalDate,
        sameDate: LocalDate
    ): Mono<ScheduledDiscountDocument> {
        val dao = dao as ScheduledDiscountDocumentDao
        return dao.findByPromoCustomerIdAndStartDateLessThanEqualAndEndDateGreaterThanEqualAndDeletedIsFalse(promoCustomerId).let {
            // A single document outside the window yields an empty Mono rather than an error.
            if (it.startDate <= date && it.endDate >= sameDate) it.toMono() else Mono.empty()
        }
    }

    override fun findByPromoCustomerIdIsNullAndThresholdValueIsNotNullAndStartDateLessThanEqualAndEndDateGreaterThanEqualAndDeletedIsFalse(date: LocalDate, sameDate: LocalDate): Flux<ScheduledDiscountDocument> {
        val dao = dao as ScheduledDiscountDocumentDao
        val all = dao.findByPromoCustomerIdIsNullAndThresholdValueIsNotNullAndStartDateLessThanEqualAndEndDateGreaterThanEqualAndDeletedIsFalse()
        return Flux.fromIterable(all.filter { it.startDate <= date && it.endDate >= sameDate })
    }
}
