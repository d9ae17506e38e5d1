package ru.lanterix.terminal.common

/**
 * Ordering comes from sortingItems, each naming its previous element's document id.
 */
class NomenclatureItemsResponse(
    /** список номенклатуры */
    val items: List<NomenclatureItem>,
    /** модели сортировки номенклатуры */
    val sortingItems: List<NomenclatureItemSortModel>
)
