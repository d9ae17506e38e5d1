/*
 * Stores a dish as seen by one terminal, with its price, cooking and sale places, tax and
 * positions in the nomenclature and tag trees. fromDishItem builds it from the shared DishItem
 * plus terminal-specific values the caller works out, and toItemClient turns it into the client
 * API model. Only unitWeight and gtin are var properties.
 */
package ru.lanterix.terminal.client.database

import java.math.BigDecimal
import ru.lanterix.terminal.client.api.nomenclature.models.DishItemClient
import ru.lanterix.terminal.common.DishItem
import ru.lanterix.terminal.common.NomenclatureItemSellingType

/**
 * minPrice is the only nullable parameter without a default, so every construction must pass it
 * explicitly, even as null.
 */
class DishDocument(
    override val id: Int,
    override val terminalId: String,
    override val name: String,
    override val parentId: Int? = null,
    val price: BigDecimal = BigDecimal.ZERO,
    val imageId: Int? = null,
    val imageUrl: String? = null,
    override val prevId: Int? = null,
    override val orderIndex: Int,
    override val tagId: Int? = null,
    val organizationId: Int,
    val cookingPlaceId: Int,
    val salePlaceId: Int,
    val sellingType: NomenclatureItemSellingType? = null,
    override val deleted: Boolean = false,
    val paths: List<Int> = emptyList(),
    val tagPaths: List<Int> = emptyList(),
    val taxValue: BigDecimal? = null,
    val minPrice: BigDecimal?,
    val excludeDiscount: Boolean = false,
    val excludeMarkup: Boolean = false,
    val cookingTime: Int? = null,
    val barCode: String? = null,
    val categoryName: String? = null,
    var unitWeight: BigDecimal? = null,
    var gtin: String? = null,
    val nomenclatureGuid: String? = null
) : NomenclatureItemDocument() {

    /**
     * Copies the display and pricing fields into a DishItemClient, but terminalId, categoryName
     * and nomenclatureGuid are not carried over. A null gtin and an empty gtin are both sent as
     * null, so the client cannot tell them apart.
     */
    fun toItemClient() =
        DishItemClient(
            id = id,
            name = name,
            price = price,
            prevId = prevId,
            imageId = imageId,
            imageUrl = imageUrl,
            orderIndex = orderIndex,
            parentId = parentId,
            organizationId = organizationId,
            sellingType = sellingType,
            deleted = deleted,
            paths = paths,
            tagPaths = tagPaths,
            taxValue = taxValue,
            tagId = tagId,
            minPrice = minPrice,
            excludeDiscount = excludeDiscount,
            excludeMarkup = excludeMarkup,
            cookingTime = cookingTime,
            cookingPlaceId = cookingPlaceId,
            salePlaceId = salePlaceId,
            barCode = barCode,
            unitWeight = unitWeight,
            gtin = gtin.takeIf { !it.isNullOrEmpty() }
        )

    companion object {
        // Takes identity, price and flags from dishItem, but imageUrl comes from modifiedImageUrl
        // rather than the item, and the terminal, order index, both path lists and the category
        // name come from the caller. prevId and tagId are not set and stay null.
        fun fromDishItem(
            dishItem: DishItem,
            terminalId: String,
            orderIndex: Int,
            tagPaths: List<Int>,
            paths: List<Int>,
            modifiedImageUrl: String?,
            categoryName: String?
        ) =
            DishDocument(
                id = dishItem.id,
                terminalId = terminalId,
                name = dishItem.name,
                parentId = dishItem.parentId,
                price = dishItem.price,
                imageId = dishItem.imageId,
                imageUrl = modifiedImageUrl,
                orderIndex = orderIndex,
                organizationId = dishItem.organizationId,
                sellingType = dishItem.sellingType,
                deleted = dishItem.deleted,
                paths = paths,
                tagPaths = tagPaths,
                taxValue = dishItem.taxValue,
                minPrice = dishItem.minPrice,
                excludeDiscount = dishItem.excludeDiscount,
                excludeMarkup = dishItem.excludeMarkup,
                cookingTime = dishItem.cookingTime,
                cookingPlaceId = dishItem.cookingPlaceId,
                salePlaceId = dishItem.salePlaceId,
                barCode = dishItem.barCode,
                categoryName = categoryName,
                unitWeight = dishItem.unitWeight,
                gtin = dishItem.gtin,
                nomenclatureGuid = dishItem.nomenclatureGuid
            )
    }
}
