/*
 * Stores one priced modifier for a single terminal as a nomenclature item. It is filled from a
 * shared ModifierItem by the secondary constructor and converted to a ModifierItemClient by
 * toItemClient.
 */
package ru.lanterix.terminal.client.database

import java.math.BigDecimal
import ru.lanterix.terminal.client.api.nomenclature.models.ModifierItemClient
import ru.lanterix.terminal.common.ModifierItem

class ModifierDocument(
    override val id: Int,
    override val terminalId: String,
    override var name: String,
    override var parentId: Int? = null,
    var price: BigDecimal,
    override var prevId: Int? = null,
    override var orderIndex: Int,
    var withDish: Boolean,
    override var tagId: Int? = null,
    var minPrice: BigDecimal?,
    var excludeDiscount: Boolean = false,
    var excludeMarkup: Boolean = false,
    override val deleted: Boolean = false,
) : NomenclatureItemDocument() {

    /**
     * Copies the item's fields but takes terminalId and orderIndex from the caller, and always
     * starts prevId and tagId as null; both are var, so they can only be set afterwards.
     */
    constructor(modifierItem: ModifierItem, terminalId: String, orderIndex: Int) : this(
        id = modifierItem.id,
        terminalId = terminalId,
        name = modifierItem.name,
        parentId = modifierItem.parentId,
        price = modifierItem.price,
        prevId = null,
        orderIndex = orderIndex,
        withDish = modifierItem.withDish,
        tagId = null,
        minPrice = modifierItem.minPrice,
        excludeDiscount = modifierItem.excludeDiscount,
        excludeMarkup = modifierItem.excludeMarkup,
        deleted = modifierItem.deleted,
    )

    /**
     * Arguments are positional, so their order must match ModifierItemClient's constructor. Both
     * lists are always empty and the argument after them is always null, whatever prevId holds.
     */
    fun toItemClient() = ModifierItemClient(
        id,
        name,
        parentId,
        deleted,
        orderIndex,
        emptyList(),
        emptyList(),
        null,
        tagId,
        price,
        withDish,
        minPrice,
        excludeDiscount,
        excludeMarkup
    )
}
