/*
 * Mongo document for a sale entry, keyed by the pair of item id and sale place id so that one item
 * can hold a separate record per sale place. It converts to and from the common
 * NomenclatureItemSale.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.common.NomenclatureItemSale
import ru.lanterix.terminal.common.NomenclatureItemSaleType

class NomenclatureItemSaleDocument(
    val id: NomenclatureItemSaleKey,
    val itemType: NomenclatureItemSaleType,
    var organizationId: Int,
    var cookingPlaceId: Int
){
    constructor(item: NomenclatureItemSale) : this(
        id = NomenclatureItemSaleKey(item.itemId, item.salePlaceId),
        itemType = item.itemType,
        organizationId = item.organizationId,
        cookingPlaceId = item.cookingPlaceId
    )

    fun toNomenclatureItemSale(): NomenclatureItemSale {
        // The arguments follow the NomenclatureItemSale order: item id, organization, type, sale
        // place, cooking place.
        return NomenclatureItemSale(id.itemId, organizationId, itemType, id.salePlaceId, cookingPlaceId)
    }

    /**
     * Overwrites only organization and cooking place in place and returns this. The key and
     * itemType are left unchanged.
     */
    fun fromNomenclatureItemSale(item: NomenclatureItemSale): NomenclatureItemSaleDocument {
        organizationId = item.organizationId
        cookingPlaceId = item.cookingPlaceId
        return this
    }
}
