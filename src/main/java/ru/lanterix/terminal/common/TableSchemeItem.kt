/*
 * One table scheme: optional name, address and size, deletion and ordering flags, and halls
 * defaulting to empty.
 */
package ru.lanterix.terminal.common

data class TableSchemeItem(
    val id: Int,
    val name: String? = null,
    val fullAddress: String? = null,
    val deleted: Boolean = false,
    val width: Int? = null,
    val height: Int? = null,
    val wlcrmPreorderAvailable: Boolean,
    val halls: List<TableSchemeHallItem> = emptyList(),
    val orderBeforePayment: Boolean
)
