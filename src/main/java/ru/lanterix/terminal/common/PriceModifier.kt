/*
 * Describes a price modifier: the order item ids it includes or excludes, plus an optional fixed
 * discount, fixed markup or scheduled discount.
 */
package ru.lanterix.terminal.common

class PriceModifier(
    val id: Int,
    var includedOrderItemsIds: List<String> = emptyList(),
    val excludedOrderItemsIds: List<String> = emptyList(),
    val fixedDiscount: DiscountItem? = null,
    val fixedMarkup: DiscountItem? = null,
    val scheduledDiscount: ScheduledDiscountItem? = null
) {

    /**
     * Only id counts, so reassigning includedOrderItemsIds never changes equality or hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PriceModifier
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
