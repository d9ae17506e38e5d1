package ru.lanterix.terminal.client.api.nomenclature.models

/**
 * Клиентская модель группы блюд (dishGroup).
 * @param color цвет группы
 * @param image изображение группы
 */
data class DishGroupClient(
        override val id: Int,
        override val name: String,
        override val parentId: Int?,
        override val deleted: Boolean,
        override val orderIndex: Int,
        override val paths: List<Int>,
        override val tagPaths: List<Int>,
        override val prevId: Int?,
        override val tagId: Int?,
        val color: String?,
        val image: String?
) : NomenclatureItemClient()
