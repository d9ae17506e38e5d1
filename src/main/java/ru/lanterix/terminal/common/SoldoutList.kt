/*
 * Pairs a table scheme id with its stop-list dish ids; the list id may be null.
 */
package ru.lanterix.terminal.common

data class SoldoutList(val id: Int?,
                       val tableSchemeId: Int,
                       val stopListDishes: List<Int>)
