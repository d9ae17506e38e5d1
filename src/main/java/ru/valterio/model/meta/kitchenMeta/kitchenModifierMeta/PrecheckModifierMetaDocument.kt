package ru.valterio.model.meta.kitchenMeta.kitchenModifierMeta

import kotlinx.serialization.Serializable
import ru.valterio.model.meta.orderElementMeta.OrderElementMeta
import ru.valterio.model.meta.totalValuesMeta.TotalValuesMeta

/**
 * Метаданные модификатора заказа, доступные для использования в шаблоне для кухонного чека
 *
 * @property orderElementName название элемента заказа
 * @property orderElementPrice цена элемента заказа
 * @property orderElementQuantity количество элемента заказа
 * @property orderElementTaxRate налоговая ставка
 * @property orderElementCategoryName категория элемента заказа
 * @property orderElementAverageCookingTime среднее время приготовления элемента заказа
 * @property orderElementUnit единица измерения элемента заказа
 * @property sum итоговая сумма
 * @property absoluteDiscount значение скидки
 * @property absoluteCharge значение наценки
 * @property totalDiscount значение скидки на итоговую сумму
 * @property total итоговое значение
 */
@Serializable
data class PrecheckModifierMetaDocument(
    override val orderElementName: String,
    override val orderElementPrice: String,
    override val orderElementQuantity: String,
    override val orderElementTaxRate: String?,
    override val orderElementTaxValue: String? = null,
    override val orderElementCategoryName: String?,
    override val orderElementAverageCookingTime: Int,
    override val orderElementUnit: String?,
    override val sum: String,
    override val absoluteDiscount: String,
    override val absoluteCharge: String,
    override val totalDiscount: String,
    override var nullableSum: String? = null,
    override var nullableDiscount: String? = null,
    override var nullableCharge: String? = null,
    override var nullableTaxCharge: String? = null,
    override val total: String
) : TotalValuesMeta, OrderElementMeta
