/*
 * A serializable data record holds the values behind one order ticket: table, floor and waiter,
 * guests and delivery items, customer contact details, and money amounts kept as strings. It fills
 * the properties of three meta interfaces, and its four nullable amount fields are var, so they
 * can be set after construction. Dates and times travel as ISO 8601 text, and every instance
 * checks its ticketType when built.
 */
package ru.valterio.model.meta.precheckMeta

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.datetime.serializers.LocalTimeIso8601Serializer
import kotlinx.serialization.Serializable
import ru.valterio.model.meta.currentValuesMeta.CurrentValuesMeta
import ru.valterio.model.meta.customerMeta.CustomerMetaDocument
import ru.valterio.model.meta.precheckMeta.precheckGuestMeta.PrecheckGuestMetaDocument
import ru.valterio.model.meta.precheckMeta.precheckOrderItemMeta.PrecheckOrderItemMetaDocument
import ru.valterio.model.meta.systemMeta.SystemMetaDocument
import ru.valterio.model.meta.tableOrderMeta.TableOrderMeta
import ru.valterio.model.meta.totalValuesMeta.TotalValuesMeta
import ru.valterio.util.getLogger

/**
 * Fields with defaults may be missing from the input. ticketType, deliveryItemEntity, customer and
 * packaging have no default, so they must be present, though each may be null.
 */
@Serializable
data class PrecheckMetaDocument(
    val ticketType: String?,
    val tablesSchemeTitle: String,
    val tableTitle: String? = null,
    val floorTitle: String? = null,
    @Serializable(LocalDateIso8601Serializer::class)
    val openDate: LocalDate,
    val waiterName: String,
    val waiterTipsUri: String? = null,
    val system: SystemMetaDocument? = null,
    val guests: List<PrecheckGuestMetaDocument>,
    val deliveryItemEntity: List<PrecheckOrderItemMetaDocument>?,
    val customer: CustomerMetaDocument?,
    val guestCount: Int,
    override val customerFirstName: String,
    override val customerLastName: String,
    override val customerMiddleName: String? = null,
    override val customerContactMethodType: String,
    override val customerComment: String,
    override val customerContactMethod: String,
    @Serializable(LocalTimeIso8601Serializer::class)
    override val openTime: LocalTime,
    override val deliveryAddress: String,
    override val currentWaiterUserRefId: String,
    override val packaging: String?,
    override val tableRefId: String,
    override val tableOrderIdentifierForClient: String,
    override val userRefId: String,
    @Serializable(LocalTimeIso8601Serializer::class)
    override val time: LocalTime,
    override val sum: String,
    override val absoluteDiscount: String,
    override val absoluteCharge: String,
    override val totalDiscount: String,
    override var nullableSum: String? = null,
    override var nullableDiscount: String? = null,
    override var nullableCharge: String? = null,
    override var nullableTaxCharge: String? = null,
    override val total: String,
) : TableOrderMeta, CurrentValuesMeta, TotalValuesMeta {
    // This check runs every time an instance is built, so a bad ticketType stops creation.
    init {
        // The comparison is exact and case-sensitive: "КОПИЯ" passes but "копия" fails. On
        // failure, require throws IllegalArgumentException, and only then does the message lambda
        // run, logging the whole record through toString.
        require(
            ticketType == null || ticketType == "КОПИЯ"
                || ticketType == "ДУБЛИКАТ" ||
                ticketType == "АВАРИЙНЫЙ"
        ) { getLogger().error("in $this ticketType must be null or КОПИЯ, ДУБЛИКАТ,АВАРИЙНЫЙ") }
    }
}
