/*
 * Describes one receipt line: its name, BigDecimal price and quantity, total discount, and
 * optional tax, marking, GTIN and selling-type details.
 */
package ru.lanterix.terminal.client.api.realKkm.payload

import java.math.BigDecimal

import ru.lanterix.terminal.common.MarkingAvailableMode
import ru.lanterix.terminal.common.NomenclatureItemSellingType

/**
 * The four nullable fields without defaults must still be passed, even as null; only taxPercent
 * and markingInfo may be left out, and they then default to null.
 */
data class KkmDriverReceiptItem(
    val name: String,
    val price: BigDecimal,
    val quantity: BigDecimal,
    val taxValue: BigDecimal?, // optional
    val taxPercent: BigDecimal? = null,
    val totalAbsoluteDiscount: BigDecimal,
    val marking: String?, // optional
    val gtin: String?, // optional
    val sellingType: NomenclatureItemSellingType?, // optional
    val markingInfo: MarkingAvailableMode? = null
)
