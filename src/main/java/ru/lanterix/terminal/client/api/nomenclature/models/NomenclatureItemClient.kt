/*
 * Defines the shared fields of every nomenclature entry and lets Jackson choose the concrete
 * subclass from a JSON "type" property. A list typed as this base can therefore hold dishes,
 * modifiers and their categories, read in one pass.
 */
package ru.lanterix.terminal.client.api.nomenclature.models

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonTypeInfo(include = JsonTypeInfo.As.PROPERTY, property = "type", use = JsonTypeInfo.Id.NAME)
@JsonSubTypes(
        JsonSubTypes.Type(value = DishItemClient::class, name = "Dish"),
        JsonSubTypes.Type(value = DishGroupClient::class, name = "DishCategory"),
        JsonSubTypes.Type(value = ModifierItemClient::class, name = "Modifier"),
        JsonSubTypes.Type(value = ModifierGroupClient::class, name = "ModifierCategory")
)
/**
 * Subclasses supply each field as an overridden constructor property; parentId, prevId and tagId
 * may be null.
 */
abstract class NomenclatureItemClient {
    abstract val id: Int
    abstract val name: String
    abstract val parentId: Int?
    abstract val deleted: Boolean
    abstract val orderIndex: Int
    abstract val prevId: Int?
    abstract val paths: List<Int>
    abstract val tagId: Int?
    abstract val tagPaths: List<Int>
}
