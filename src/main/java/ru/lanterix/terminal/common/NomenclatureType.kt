/*
 * Names the kinds of nomenclature entries, each paired with the string Jackson writes for it.
 */
package ru.lanterix.terminal.common

import com.fasterxml.jackson.annotation.JsonValue

enum class NomenclatureType(
    @get:JsonValue
    val value: String
) {

    Dish(ConstStrValue.DishValue),
    DishCategory(ConstStrValue.DishCategoryValue),
    Modifier(ConstStrValue.ModifierValue),

    /**
     * ModifierGroup serializes as "ModifierCategory", so the constant name differs from its JSON
     * text.
     */
    ModifierGroup(ConstStrValue.ModifierCategoryValue),

    ;

    object ConstStrValue {

        const val DishValue = "Dish"
        const val DishCategoryValue = "DishCategory"
        const val ModifierValue = "Modifier"
        const val ModifierCategoryValue = "ModifierCategory"

    }

}
