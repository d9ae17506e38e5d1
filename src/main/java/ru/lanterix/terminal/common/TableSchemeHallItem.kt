/*
 * Plain class for one scheme hall, with its size, its seq order, a deleted flag and its table
 * items.
 */
package ru.lanterix.terminal.common

class TableSchemeHallItem(
    val id: Int,
    val title: String,
    val deleted: Boolean,
    val width: Int,
    val height: Int,
    val seq: Int,
    val tables: List<TableSchemeTableItem>
)
