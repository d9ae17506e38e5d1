/*
 * Holds three lists of integer ids, for tags, dishes and groups.
 */
package ru.lanterix.terminal.common

data class DishesFilters (
    val tagsIds: List<Int>,
    val dishesIds: List<Int>,
    val groupsIds: List<Int>
)
