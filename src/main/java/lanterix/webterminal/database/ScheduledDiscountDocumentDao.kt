/*
 * Declares DAO queries for scheduled discount documents: lookup by id, listing, and three filtered
 * lookups whose names mention date bounds but take no date arguments.
 */
package lanterix.webterminal.database

import ru.lanterix.terminal.client.database.ScheduledDiscountDocument

interface ScheduledDiscountDocumentDao : AbstractDocumentDao<ScheduledDiscountDocument, Int> {

    override fun findById(id: Int): ScheduledDiscountDocument?

    override fun findAll(): List<ScheduledDiscountDocument>

    fun findByPromoCustomerIdIsNullAndThresholdValueIsNullAndStartDateLessThanEqualAndEndDateGreaterThanEqualAndDeletedIsFalse(): List<ScheduledDiscountDocument>

    fun findByPromoCustomerIdIsNullAndThresholdValueIsNotNullAndStartDateLessThanEqualAndEndDateGreaterThanEqualAndDeletedIsFalse(): List<ScheduledDiscountDocument>

    /**
     * Declared non-null, unlike findById, so callers receive no null for a missing match.
     */
    fun findByPromoCustomerIdAndStartDateLessThanEqualAndEndDateGreaterThanEqualAndDeletedIsFalse(promoCustomerId: Int): ScheduledDiscountDocument

}
