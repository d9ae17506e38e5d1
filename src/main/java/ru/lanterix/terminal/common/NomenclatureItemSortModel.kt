package ru.lanterix.terminal.common

/**
 * Модель для сортировки номенклатуры
 */
class NomenclatureItemSortModel (
    val id: Int,
    val refId: String,
    /**
     * идентификатор предыдущего элемента
     */
    val previousElementDocId: String?
)
