package ru.lanterix.terminal.common

/**
 * Тэги
 */
data class TagItem(
    val id: Int,
    val title: String,
    val deleted: Boolean = false
)
