/*
 * Hall level of the table scheme tree, converting to and from TableSchemeHallItem and handing each
 * table to TableSchemeTableDocument.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.common.TableSchemeHallItem

class TableSchemeHallDocument(
    val id: Int,
    val title: String,
    val deleted: Boolean,
    val width: Int,
    val height: Int,
    val seq: Int,
    val tables: List<TableSchemeTableDocument>,
) {
    /**
     * Keeps all tables, deleted or not, so the stored hall mirrors the incoming item.
     */
    constructor(tableSchemeHallItem: TableSchemeHallItem) : this(
        id = tableSchemeHallItem.id,
        title = tableSchemeHallItem.title,
        deleted = tableSchemeHallItem.deleted,
        width = tableSchemeHallItem.width,
        height = tableSchemeHallItem.height,
        seq = tableSchemeHallItem.seq,
        tables = tableSchemeHallItem.tables.map { TableSchemeTableDocument(it) },
    )

    fun toTableSchemeHallItem(): TableSchemeHallItem {
        // Drops tables flagged deleted but copies the hall's own deleted flag unchanged. Filtering
        // out deleted halls is done one level up, in TableSchemeDocument.
        return TableSchemeHallItem(
            id = id,
            title = title,
            deleted = deleted,
            width = width,
            height = height,
            seq = seq,
            tables = tables.filter { it.deleted != true }.map { it.toTableSchemeTableItem() },
        )
    }
}
