/*
 * Gives each preorder item modifier a missing cooking place and organization from its parent item,
 * then returns the same document it changed in place.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.PreorderDocument

internal object FillPreorderCookingPlaces : (PreorderDocument) -> PreorderDocument {
    override fun invoke(document: PreorderDocument): PreorderDocument {
        return document.also {
            it.items.forEach { item ->
                item.itemModifiers.forEach { im ->
                    im.nullableCookingPlaceId = im.nullableCookingPlaceId ?: item.cookingPlaceId
                    im.nullableOrganizationId = im.nullableOrganizationId ?: item.organizationId
                }
            }
        }
    }
}
