/*
 * Stored form of a stop list, tied to a table scheme, that converts to and from the shared
 * SoldoutList and SoldoutListTerminal types.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.common.SoldoutList
import ru.lanterix.terminal.common.SoldoutListTerminal

class SoldoutListDocument(val id: Int, var tableSchemeId: Int, var stopListDishes: List<Int> = emptyList()) {

    /**
     * The id is asserted non-null, so a SoldoutList without an id throws NullPointerException
     * here.
     */
    constructor(soldoutList: SoldoutList) : this(
            soldoutList.id!!,
            soldoutList.tableSchemeId,
            soldoutList.stopListDishes)

    fun toSoldoutList() = SoldoutList(this.id, this.tableSchemeId, this.stopListDishes)

    fun toSoldoutListTerminal() = SoldoutListTerminal(this.id, this.tableSchemeId, this.stopListDishes)

    /**
     * Updates scheme and dishes in place but keeps this document's id, then returns this same
     * object.
     */
    fun fromSoldoutListItem(soldoutList: SoldoutList): SoldoutListDocument {
        tableSchemeId = soldoutList.tableSchemeId
        stopListDishes = soldoutList.stopListDishes
        return this
    }
}
