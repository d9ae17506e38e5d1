package ru.lanterix.terminal.common

/**
 * Stop list tied to one table scheme; dishes are referenced only by int id.
 */
data class SoldoutListTerminal(
    val id: Int,

    val tableSchemeId: Int,

    /**
     * Список id стоп позиций
     */
    val stopListDishes: List<Int>,
)
