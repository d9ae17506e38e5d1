/*
 * Defines the sealed base for the four nomenclature kinds, so Jackson can pick the matching
 * subclass from a type name in the JSON.
 */
package ru.lanterix.terminal.common

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonSubTypes(
        JsonSubTypes.Type(value = DishItem::class, name = "Dish"),
        JsonSubTypes.Type(value = DishGroup::class, name = "DishCategory"),
        JsonSubTypes.Type(value = ModifierItem::class, name = "Modifier"),
        JsonSubTypes.Type(value = ModifierGroup::class, name = "ModifierCategory")
)
/**
 * Jackson reads and writes that name as a "type" property next to the fields, so subclasses need
 * no field of their own for it.
 */
@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "type", use = JsonTypeInfo.Id.NAME)
sealed class NomenclatureItem {

    abstract val id: Int
    abstract val refId: String
    abstract val previousElementDocId: String?
    abstract val name: String
    abstract val parentId: Int?
    abstract val deleted: Boolean
    abstract val franchiseOwn: Boolean
    abstract val tags: List<Int>
}
