package ru.valterio.model.meta.totalValuesMeta

interface TotalValuesMeta {
    val total: String
    val sum: String
    val absoluteDiscount: String
    val totalDiscount: String

    /**
     * The "nullable" members are mutable and may be null.
     */
    var nullableTaxCharge: String?
    var nullableDiscount: String?

    var nullableSum: String?

    val absoluteCharge: String
    var nullableCharge: String?
}
