package ru.lanterix.terminal.common

/**
 * из участка товара можно задать какие блюда из этого участка в какое меню входят.
 */
data class MenuItem(
    val id: Int, //ID меню для связки блюд участка с менюшками
    val name: String, //Имя меню
    val dishIds: List<Int>?, //ID блюд, которые входят в это меню
)
