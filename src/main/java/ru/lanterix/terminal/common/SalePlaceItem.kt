/*
 * One sale place with its id, name and table scheme id.
 */
package ru.lanterix.terminal.common

data class SalePlaceItem(
    val id: Int,
    val name: String,
    val tableSchemeId: Int,
)
