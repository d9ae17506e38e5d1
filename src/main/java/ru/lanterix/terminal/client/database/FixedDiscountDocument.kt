/*
 * Maps a fixed discount between the shared DiscountItem model and a MongoDB document whose id is
 * the discount's Int id. The secondary constructor builds a document from an item, and
 * toFixedDiscountItem converts it back, so saving and loading both pass through these two members.
 */
package ru.lanterix.terminal.client.database

import java.math.BigDecimal

import org.springframework.data.annotation.Id

import ru.lanterix.terminal.common.DiscountItem
import ru.lanterix.terminal.common.DiscountKind
import ru.lanterix.terminal.common.DiscountType

class FixedDiscountDocument(
    @Id val id: Int,
    var name: String,
    var type: DiscountType,
    var kind: DiscountKind = DiscountKind.TERMINAL_OPERATOR_APPLICABLE,
    var value: BigDecimal,
    var dishes: List<Int> = listOf(),
    var tags: List<Int> = listOf(),
    var dishesGroups: List<Int> = listOf(),
    var modifiersGroups: List<Int> = listOf(),
    var salePlaces: List<Int> = listOf(),
    var deleted: Boolean = false
) {

    /**
     * Copies every field, including kind and deleted, so a round trip keeps both of them.
     */
    constructor(fixedDiscountItem: DiscountItem) : this(
        fixedDiscountItem.id,
        fixedDiscountItem.name,
        fixedDiscountItem.type,
        fixedDiscountItem.kind,
        fixedDiscountItem.value,
        fixedDiscountItem.dishes,
        fixedDiscountItem.tags,
        fixedDiscountItem.dishesGroups,
        fixedDiscountItem.modifiersGroups,
        fixedDiscountItem.salePlaces,
        fixedDiscountItem.deleted

    )

    /**
     * DiscountItem takes its arguments by position, and in its order kind comes after salePlaces.
     * The last three arguments are always null, null and false.
     */
    fun toFixedDiscountItem(): DiscountItem {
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
            kind,
            deleted,
            null,
            null,
            false
        )
    }

}
