/*
 * Maps a table scheme between the shared TableSchemeItem model and a stored document, nesting hall
 * documents that in turn nest table documents. The secondary constructor copies an item in and
 * keeps every hall, including deleted ones. toTableSchemeItem converts back and drops deleted
 * halls, so reading a saved scheme can return fewer halls than were stored.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.common.TableSchemeItem

class TableSchemeDocument(
    val id: Int,
    val name: String? = null,
    val fullAddress: String? = null,
    val deleted: Boolean = false,
    val width: Int? = null,
    val height: Int? = null,
    val wlcrmPreorderAvailable: Boolean = false,
    val halls: List<TableSchemeHallDocument> = emptyList(),
    val orderBeforePayment: Boolean? = null,
) {
    constructor(tableSchemeItem: TableSchemeItem) : this(
        id = tableSchemeItem.id,
        name = tableSchemeItem.name,
        fullAddress = tableSchemeItem.fullAddress,
        deleted = tableSchemeItem.deleted,
        width = tableSchemeItem.width,
        height = tableSchemeItem.height,
        wlcrmPreorderAvailable = tableSchemeItem.wlcrmPreorderAvailable,
        halls = tableSchemeItem.halls.map { TableSchemeHallDocument(it) },
        orderBeforePayment = tableSchemeItem.orderBeforePayment,
    )

    fun toTableSchemeItem(): TableSchemeItem {
        // Halls flagged deleted are filtered out before mapping. orderBeforePayment must be set at
        // this point, because the !! throws on null. The other nullable fields pass through as
        // they are.
        return TableSchemeItem(
            id = id,
            name = name,
            fullAddress = fullAddress,
            deleted = deleted,
            width = width,
            height = height,
            wlcrmPreorderAvailable = wlcrmPreorderAvailable,
            halls = halls.filter { it.deleted != true }.map { it.toTableSchemeHallItem() },
            orderBeforePayment = orderBeforePayment!!,
        )
    }

    companion object {
        const val TABLE_NAME = "tableScheme"
        const val FIELD_ID = "id"
    }
}
