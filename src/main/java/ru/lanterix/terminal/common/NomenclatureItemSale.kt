package ru.lanterix.terminal.common

/**
 * Информация о доступных для продажи в терминале блюдах и модификаторах.
 */
data class NomenclatureItemSale(
    val itemId: Int, // ID блюда / модификатора
    val organizationId: Int, // ID заведения, для которого продаётся
    val itemType: NomenclatureItemSaleType, // блюдо или модификатор
    val salePlaceId: Int, // Место продажи, к которому привязано заведение.
    /**
     * Место приготовления блюда/модификатора.
     */
    val cookingPlaceId: Int
) {

}
