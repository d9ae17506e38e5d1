package ru.lanterix.terminal.common

/**
 * Each entry ties one item to an organization, sale place and cooking place.
 */
data class NomenclatureItemSalesResponse(
    /**
     * информация о продажах номенклатуры (в пределах места продаж)
     */
    val items: List<NomenclatureItemSale>
)
