/*
 * Links a modifier to a dish with default, min and max counts, a group flag, a price and ids.
 */
package ru.lanterix.terminal.common

import java.math.BigDecimal

class ModifierLink(
        val id: Int,
        var modifierId: Int,
        var dishId: Int,
        var default: Int,
        var min: Int,
        var max: Int,
        var group: Boolean,
        var price: BigDecimal,
        var cookingPlaceId: Int,
        var organizationId: Int)
