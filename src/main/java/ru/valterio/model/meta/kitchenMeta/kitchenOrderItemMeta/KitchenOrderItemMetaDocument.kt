package ru.valterio.model.meta.kitchenMeta.kitchenOrderItemMeta

import kotlinx.serialization.Serializable
import ru.valterio.model.meta.kitchenMeta.kitchenModifierMeta.KitchenModifierMetaDocument
import ru.valterio.model.meta.kitchenMeta.kitchenOrderElementRecordType.KitchenOrderElementRecordType
import ru.valterio.model.meta.orderElementMeta.OrderElementMeta
import ru.valterio.model.meta.totalValuesMeta.TotalValuesMeta

/**
 * Serialized document for one kitchen order position. Properties without a default, nullable ones
 * included, must be present in the input or decoding fails. orderElementTaxValue and the four
 * nullable totals may be left out and then stay null. Those four totals are var, so changing them
 * after construction also changes equals and hashCode of this data class. Amounts are kept as
 * strings and are not parsed here.
 */
@Serializable
data class KitchenOrderItemMetaDocument(
    val productRefId: String?, // ид продукта в товарном справочнике
    val modifiers: List<KitchenModifierMetaDocument>, // список модификаторов продукта
    val kitchenOrderElementRecordTypeText: String?, // текстовое представление типа позиции
    val guestComment: String?, // комментарий гостя
    val recordType: KitchenOrderElementRecordType?, // тип позиции
    override val orderElementName: String, // наименование продукта
    override val orderElementQuantity: String,// количество данного продукта
    override val orderElementCategoryName: String?, // категория данного продукта
    override val orderElementPrice: String, // цена за единицу данного продукта
    override val orderElementTaxRate: String?, // налоговая ставка данного продукта
    override val orderElementTaxValue: String? = null, // налоговая надбавка данного продукта
    override val orderElementAverageCookingTime: Int, // среднее время приготовления позиции данного продукта
    override val orderElementUnit: String?, // единица измерения (шт., кг и тд.) данного продукта
    override val sum: String, // сумма позиции данного продукта
    override val absoluteDiscount: String, // абсолютная скидка данного продукта
    override val absoluteCharge: String, // абсолютная надбавка данного продукта
    override val totalDiscount: String, // общая скидка данного продукта
    override var nullableSum: String? = null, // сумма позиции
    override var nullableDiscount: String? = null, // скидка позиции
    override var nullableCharge: String? = null, // надбавка позиции
    override var nullableTaxCharge: String? = null, // налоговая надбавка данного продукта
    override val total: String, // итоговая сумма данного продукта
    val guid: String?, // уникальный идентификатор
    val orderItemComment: String?, // комментарий к данной позиции
    ) : TotalValuesMeta, OrderElementMeta
