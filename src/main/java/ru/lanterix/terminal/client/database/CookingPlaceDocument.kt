/*
 * Mongo document for a cooking place with its optional KDS id, print setting and organization,
 * mapped to and from CookingPlaceItem.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.annotation.Id
import ru.lanterix.terminal.common.CookingPlaceItem
import ru.lanterix.terminal.common.KdsSettings

class CookingPlaceDocument(
    @Id
    var id: Int,
    var name: String,
    var kdsId: String?,
    var printSetting: KdsSettings = KdsSettings.NOT_USE,
    var organizationId: Int?,
    var deleted: Boolean = false
) {

    constructor(cookingPlaceItem: CookingPlaceItem) : this(
        id = cookingPlaceItem.id,
        name = cookingPlaceItem.name,
        kdsId = cookingPlaceItem.kdsId,
        printSetting = cookingPlaceItem.printSetting,
        organizationId = cookingPlaceItem.organizationId,
        deleted = cookingPlaceItem.deleted
    )

    /**
     * The deleted flag is not passed to the built item.
     */
    fun toCookingPlaceItem(): CookingPlaceItem {
        return CookingPlaceItem(
            id = id,
            name = name,
            kdsId = kdsId,
            organizationId = organizationId,
            printSetting = printSetting
        )
    }

    /**
     * Updates this document in place from the item but keeps kdsId and printSetting unchanged,
     * then returns this.
     */
    fun fromCookingPlaceItem(cookingPlaceItem: CookingPlaceItem) = this.apply {
        id = cookingPlaceItem.id
        name = cookingPlaceItem.name
        organizationId = cookingPlaceItem.organizationId
        deleted = cookingPlaceItem.deleted
    }
}
