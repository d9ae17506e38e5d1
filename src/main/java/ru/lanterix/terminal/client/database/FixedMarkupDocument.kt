/*
 * Maps a fixed markup between DiscountItem and a MongoDB document that, unlike the discount
 * document, stores no kind. The secondary constructor builds a new document from an item, and
 * toFixedMarkupItem converts it back. fromFixedMarkupItem overwrites an existing document in
 * place, so its id stays the same.
 */
package ru.lanterix.terminal.client.database

import java.math.BigDecimal

import org.springframework.data.annotation.Id

import ru.lanterix.terminal.common.DiscountItem
import ru.lanterix.terminal.common.DiscountKind
import ru.lanterix.terminal.common.DiscountType

class FixedMarkupDocument(
    @Id val id: Int,
    var name: String,
    var type: DiscountType,
    var value: BigDecimal,
    var dishes: List<Int> = listOf(),
    var tags: List<Int> = listOf(),
    var dishesGroups: List<Int> = listOf(),
    var modifiersGroups: List<Int> = listOf(),
    var salePlaces: List<Int> = listOf(),
    var deleted: Boolean = false
) {

    /**
     * deleted is not passed, so a new document always starts with deleted false. The item's kind
     * is dropped.
     */
    constructor(fixedMarkupItem: DiscountItem) : this(
        fixedMarkupItem.id,
        fixedMarkupItem.name,
        fixedMarkupItem.type,
        fixedMarkupItem.value,
        fixedMarkupItem.dishes,
        fixedMarkupItem.tags,
        fixedMarkupItem.dishesGroups,
        fixedMarkupItem.modifiersGroups,
        fixedMarkupItem.salePlaces

    )

    /**
     * kind is always TERMINAL_OPERATOR_APPLICABLE because no kind is stored. The trailing null,
     * null and false are fixed values.
     */
    fun toFixedMarkupItem(): DiscountItem {
        return DiscountItem(
            id,
            name,
            type,
            value,
            dishes,
            tags,
            dishesGroups,
            modifiersGroups,
            salePlaces,
            DiscountKind.TERMINAL_OPERATOR_APPLICABLE,
            deleted,
            null,
            null,
            false
        )
    }

    /**
     * Changes this document and returns it. id is never changed, and unlike the constructor, this
     * copies deleted.
     */
    fun fromFixedMarkupItem(fixedMarkupItem: DiscountItem): FixedMarkupDocument {
        this.name = fixedMarkupItem.name
        this.type = fixedMarkupItem.type
        this.value = fixedMarkupItem.value
        this.dishes = fixedMarkupItem.dishes
        this.tags = fixedMarkupItem.tags
        this.dishesGroups = fixedMarkupItem.dishesGroups
        this.modifiersGroups = fixedMarkupItem.modifiersGroups
        this.salePlaces = fixedMarkupItem.salePlaces
        this.deleted = fixedMarkupItem.deleted
        return this
    }
}
