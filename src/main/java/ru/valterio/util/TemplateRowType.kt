package ru.valterio.util

import kotlinx.serialization.Serializable

/**
 * text and guard are plain rows; every other value names a nested section, rendered once per
 * element through the template NestedTemplateType maps it to.
 */
@Serializable
enum class TemplateRowType {
    text,
    guard,
    courses,
    orderItems,
    modifiers,
    customer,
    accounts,
    addresses,
    contactMethods,
    deliveryItem,
    guests,
    cookingPlaces,
    orderElements,
    taxElements,
    fiscal
}
