package ru.lanterix.terminal.common

import java.time.LocalDateTime

/**
 * из участка товара можно задать какие блюда из этого участка в какое меню входят.
 */
data class MenusResponse(
    val items: List<MenuItem>,
    override val syncTime: LocalDateTime? = null
) : DictionaryResponseInterface
