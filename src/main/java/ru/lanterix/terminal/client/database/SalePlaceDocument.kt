/*
 * MongoDB document for a sale place, built from and turned back into a SalePlaceItem with the same
 * id, name and table scheme id.
 */
package ru.lanterix.terminal.client.database

import org.springframework.data.annotation.Id
import ru.lanterix.terminal.common.SalePlaceItem

class SalePlaceDocument(
    @Id
    val id: Int,
    var name: String,
    var tableSchemeId: Int
) {
    constructor(salePlaceItem: SalePlaceItem) :
            this(salePlaceItem.id, salePlaceItem.name, salePlaceItem.tableSchemeId)

    fun toSalePlaceItem(): SalePlaceItem {
        return SalePlaceItem(
            id,
            name,
            tableSchemeId
        )
    }

    /**
     * Updates this instance in place, keeping its id, and returns it.
     */
    fun fromSalePlaceItem(salePlaceItem: SalePlaceItem): SalePlaceDocument {
        this.name = salePlaceItem.name
        this.tableSchemeId = salePlaceItem.tableSchemeId
        return this
    }

}
