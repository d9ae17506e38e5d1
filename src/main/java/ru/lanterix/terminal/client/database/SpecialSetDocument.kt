/*
 * Stores a special-set offer as a document that adds a trigger threshold, a condition type and an
 * optional account type id to the inherited offer fields. The secondary constructor builds it from
 * an OfferItem and throws NullPointerException if any of those three values is missing.
 * toOfferItem converts it back.
 */
package ru.lanterix.terminal.client.database

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import ru.lanterix.terminal.common.BonusConditionType
import ru.lanterix.terminal.common.OfferItem
import java.math.BigDecimal

class SpecialSetDocument(
    var triggerThreshold: BigDecimal,
    var conditionType: BonusConditionType,
    @JsonProperty("specialOfferAccountTypeId")
    var nullableSpecialOfferAccountTypeId: Int?,
) : OfferDocument() {
    /**
     * The nullable field keeps the JSON name specialOfferAccountTypeId. This view is left out of
     * JSON and reads null as 0.
     */
    @get:JsonIgnore
    val specialOfferAccountTypeId: Int
        get() = nullableSpecialOfferAccountTypeId ?: 0

    constructor(offerItem: OfferItem) : this(
        offerItem.triggerThreshold!!,
        offerItem.conditionType!!,
        offerItem.specialOfferAccountTypeId!!
    ) {
        id = offerItem.id
        name = offerItem.name
        start = offerItem.start
        end = offerItem.end
        quantity = offerItem.quantity
        dishesFilters = offerItem.dishesFilters
        weeklySchedule = offerItem.weeklySchedule
        discountValue = offerItem.discountValue
        salePlaces = offerItem.salePlaces
        crmGroups = offerItem.crmGroups
        deleted = offerItem.deleted
    }

    /**
     * Throws NullPointerException if id was never set. A missing account type id is passed on as
     * 0.
     */
    fun toOfferItem() = OfferItem(
        id!!,
        name,
        start,
        end,
        quantity,
        dishesFilters,
        discountValue,
        salePlaces,
        weeklySchedule,
        crmGroups = crmGroups,
        triggerThreshold = triggerThreshold,
        conditionType = conditionType,
        deleted = deleted,
        specialOfferAccountTypeId = specialOfferAccountTypeId
    )
}
