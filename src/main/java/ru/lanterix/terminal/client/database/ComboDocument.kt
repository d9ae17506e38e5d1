/*
 * Mongo document for a combo offer, adding active conditions to the fields inherited from
 * OfferDocument and mapping both ways to OfferItem.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.common.Condition
import ru.lanterix.terminal.common.OfferItem

class ComboDocument(
        var activeConditions: List<Condition>
) : OfferDocument() {
    /**
     * activeConditions is read once for the primary constructor, then fromOfferItem copies it
     * again along with every other field; a null activeConditions throws here.
     */
    constructor(offerItem: OfferItem) : this(activeConditions = offerItem.activeConditions!!) {
        fromOfferItem(offerItem)
    }

    /**
     * The id!! throws when id is still null.
     */
    fun toOfferItem(): OfferItem = OfferItem(id = id!!, name = name, start = start, end = end, quantity = quantity,
            dishesFilters = dishesFilters, discountValue = discountValue, salePlaces = salePlaces,
            weeklySchedule = weeklySchedule, activeConditions = activeConditions,
            crmGroups = crmGroups, deleted = deleted)


    fun fromOfferItem(offerItem: OfferItem): ComboDocument {
        id = offerItem.id
        name = offerItem.name
        start = offerItem.start
        end = offerItem.end
        quantity = offerItem.quantity
        dishesFilters = offerItem.dishesFilters
        weeklySchedule = offerItem.weeklySchedule
        discountValue = offerItem.discountValue
        salePlaces = offerItem.salePlaces
        activeConditions = offerItem.activeConditions!!
        crmGroups = offerItem.crmGroups
        deleted = offerItem.deleted
        return this
    }
}
