package ru.valterio.model.meta.check.checkOrderItemMeta

import kotlinx.serialization.Serializable
import ru.valterio.model.meta.orderElementMeta.OrderElementMeta

/**
 * Line item metadata for a check. The four nullable* fields are var and default to null, so they
 * can be set after construction, which changes equals and hashCode. Under default Json settings,
 * fields without a default must be present when decoding, even the nullable ones.
 */
@Serializable
data class CheckOrderItemMetaDocument(
    /**
     * Наименование товара.
     */
    override val orderElementName: String,

    /**
     * Цена единицы товара.
     */
    override val orderElementPrice: String,

    /**
     * Количество единиц товара.
     */
    override val orderElementQuantity: String,

    /**
     * Ставка налога.
     */
    override val orderElementTaxRate: String? = null,

    /**
     * Сумма налога.
     */
    override val orderElementTaxValue: String? = null,
    /**
     * Наименование категории.
     */
    override val orderElementCategoryName: String?,

    /**
     * Среднее время приготовления.
     */
    override val orderElementAverageCookingTime: Int?,

    /**
     * Единица измерения товара.
     */
    override val orderElementUnit: String?,

    /**
     * Сумма строки заказа.
     */
    override val sum: String,

    /**
     * Сумма скидки.
     */
    override val absoluteDiscount: String,

    /**
     * Сумма надбавки.
     */
    override val absoluteCharge: String,

    /**
     * Итоговая скидка.
     */
    override val totalDiscount: String,

    /**
     * Сумма к выводу
     */
    override var nullableSum: String? = null,

    /**
     * Скидка к выводу
     */
    override var nullableDiscount: String? = null,

    /**
     * Надбавка к выводу
     */
    override var nullableCharge: String? = null,

    /**
     * Сумма налога к выводу
     */
    override var nullableTaxCharge: String? = null,

    /**
     * Итоговая сумма элемента.
     */
    override val total: String
) : OrderElementMeta
