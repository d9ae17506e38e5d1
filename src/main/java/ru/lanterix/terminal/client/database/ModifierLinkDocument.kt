/*
 * Stores the link between a modifier and a dish, with default, min and max values, price, cooking
 * place and organization. It converts to and from the shared ModifierLink.
 */
package ru.lanterix.terminal.client.database

import java.math.BigDecimal
import ru.lanterix.terminal.common.ModifierLink

class ModifierLinkDocument(
    val id: Int,
    val modifierId: Int,
    val dishId: Int,
    var defaultValue: Int,
    var min: Int,
    var max: Int,
    var group: Boolean,
    var price: BigDecimal,
    var cookingPlaceId: Int,
    var organizationId: Int) {

    /**
     * Maps link.default onto defaultValue; the other fields copy across by name.
     */
    constructor(link: ModifierLink) : this(
        id = link.id,
        modifierId = link.modifierId,
        dishId = link.dishId,
        defaultValue = link.default,
        min = link.min,
        max = link.max,
        group = link.group,
        price = link.price,
        cookingPlaceId = link.cookingPlaceId,
        organizationId = link.organizationId
    )

    /**
     * Mirrors the secondary constructor, so calling toLink on ModifierLinkDocument(l) gives back
     * every field of l.
     */
    fun toLink() = ModifierLink(
        id = id,
        modifierId = modifierId,
        dishId = dishId,
        default = defaultValue,
        min = min,
        max = max,
        group = group,
        price = price,
        cookingPlaceId = cookingPlaceId,
        organizationId = organizationId
    )

    /**
     * Overwrites the link's settings in place and returns this same instance. id, modifierId and
     * dishId, which identify the link, stay unchanged.
     */
    fun fromLink(link: ModifierLink): ModifierLinkDocument {
        defaultValue = link.default
        min = link.min
        max = link.max
        group = link.group
        price = link.price
        cookingPlaceId = link.cookingPlaceId

        return this
    }
}
