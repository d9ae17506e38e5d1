/*
 * Holds one fiscal check as a kotlinx-serializable record of text fields: the organization
 * document id and check type, money totals, payment amounts, order items and tax elements, then
 * fiscal document, organization, device and fiscal data operator details. Most fields override
 * properties of the five interfaces it implements, so code written against those interfaces can
 * read the same instance. It has no methods beyond those generated for a data class.
 */
package ru.valterio.model.meta.check

import kotlinx.serialization.Serializable
import ru.valterio.model.meta.check.checkFiscalDeviceMeta.CheckFiscalDeviceMeta
import ru.valterio.model.meta.check.checkFiscalIdentificationMeta.CheckFiscalIdentificationMeta
import ru.valterio.model.meta.check.checkFiscalOFDMeta.CheckFiscalOFDMeta
import ru.valterio.model.meta.check.checkOrderItemMeta.CheckOrderItemMetaDocument
import ru.valterio.model.meta.check.checkTaxElementMeta.CheckTaxElementMetaDocument
import ru.valterio.model.meta.paymentValuesMeta.PaymentValuesMeta
import ru.valterio.model.meta.totalValuesMeta.TotalValuesMeta

/**
 * Under default Json settings, a property without a default must be present when decoding. So
 * organizationDocId, the six required totals and currentUserName are mandatory; currentUserName
 * may be null but cannot be left out. Only the four nullable totals are var and can be changed
 * after construction; all other fields stay fixed.
 */
@Serializable
data class CheckFiscalMetaDocument(
    val organizationDocId: String,
    val checkType: String? = null,

    override val sum: String,
    override val absoluteDiscount: String,
    override val absoluteCharge: String,
    override val totalDiscount: String,
    override var nullableSum: String? = null,
    override var nullableDiscount: String? = null,
    override var nullableCharge: String? = null,
    override var nullableTaxCharge: String? = null,
    override val total: String,

    override val paymentCash: String? = null,
    override val paymentCard: String? = null,
    override val paymentBonuses: String? = null,
    override val paymentPrepaid: String? = null,
    override val paymentCredit: String? = null,
    override val paymentTotal: String? = null,
    override val paymentChange: String? = null,

    val orderElements: List<CheckOrderItemMetaDocument>? = null,
    val taxElements: CheckTaxElementMetaDocument? = null,

    val currentUserName: String?,

    override val documentFiscalUri: String? = null,
    override val documentFiscalNumber: String? = null,
    override val documentNumber: String? = null,
    override val documentTime: String? = null,
    override val documentDate: String? = null,
    override val documentOfflineMode: Int? = null,

    override val organizationTitle: String? = null,
    override val organizationIdentificationNumber: String? = null,

    override val deviceUniqueNumber: String? = null,
    override val deviceIdentificationNumber: String? = null,
    override val deviceRegistrationNumber: String? = null,
    override val tablesSchemeAddress: String? = null,

    override val ofdName: String? = null,
    override val ofdHost: String? = null,
    override val ofdCountry: String? = null,

    val currentTime: String? = null,
    val currentDate: String? = null,
) : TotalValuesMeta, PaymentValuesMeta,
    CheckFiscalIdentificationMeta, CheckFiscalDeviceMeta, CheckFiscalOFDMeta
