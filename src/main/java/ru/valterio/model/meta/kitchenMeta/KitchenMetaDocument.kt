/*
 * A serializable data class holding one kitchen ticket's data: cooking place, table, order
 * identifiers, customer details, courses, payment state and timestamps. Its overridden properties
 * fill the TableOrderMeta and CurrentValuesMeta contracts. The init block runs on every
 * construction, including deserialization, and rejects unknown ticket and contact types by logging
 * and throwing. It also puts a fixed label in place of empty packaging.
 */
package ru.valterio.model.meta.kitchenMeta

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.serializers.LocalDateIso8601Serializer
import kotlinx.datetime.serializers.LocalTimeIso8601Serializer
import kotlinx.serialization.Serializable
import ru.valterio.model.meta.currentValuesMeta.CurrentValuesMeta
import ru.valterio.model.meta.customerMeta.CustomerMetaDocument
import ru.valterio.model.meta.kitchenMeta.kitchenCourseMeta.KitchenCourseMetaDocument
import ru.valterio.model.meta.systemMeta.SystemMetaDocument
import ru.valterio.model.meta.tableOrderMeta.TableOrderMeta
import ru.valterio.util.logger

/**
 * currentDate, currentTime, openTime and time are written and read as ISO-8601 strings. system and
 * customerMiddleName default to null, so input may omit them.
 */
@Serializable
data class KitchenMetaDocument(
    val ticketType: String?,
    val cookingPlaceTitle: String,
    val tableTitle: String?,
    val floorTitle: String?,
    val currentUserName: String?,
    @Serializable(with = LocalDateIso8601Serializer::class)
    val currentDate: LocalDate,
    @Serializable(with = LocalTimeIso8601Serializer::class)
    val currentTime: LocalTime,
    val cookingPlaceComment: String?,
    val system: SystemMetaDocument? = null,
    val courses: List<KitchenCourseMetaDocument>,
    val fullyPaid: Boolean,
    val leftToPay: String,
    val cookingPlaceDocId: String,
    val tableOrderGUID: String,

    @Serializable(with = LocalTimeIso8601Serializer::class)
    override val openTime: LocalTime, // Время создания заказа

    override val deliveryAddress: String?,
    override val customerFirstName: String?,
    override val customerLastName: String?,
    override val customerMiddleName: String? = null,
    override val customerContactMethod: String?,
    override val customerComment: String?,
    override val customerContactMethodType: String?,
    override val currentWaiterUserRefId: String?, //ID текущего официанта

    override var packaging: String? = null,
    override val tableRefId: String?,
    override val tableOrderIdentifierForClient: String?, // ID заказа для клиента
    val guestCount: Int,

    override val userRefId: String?, // Документ пользователя

    @Serializable(with = LocalTimeIso8601Serializer::class)
    override val time: LocalTime,
    val customer: CustomerMetaDocument,

    ) : TableOrderMeta, CurrentValuesMeta {

    init {
        // Only null or one of the three exact strings passes. The comparison is case-sensitive, so
        // "копия" is rejected.
        if (!(ticketType == null
                    || ticketType == "КОПИЯ" || ticketType == "ДУБЛИКАТ" || ticketType == "АВАРИЙНЫЙ")
        ) {
            // $this goes through the data class toString, so the log line shows every field of the
            // rejected ticket.
            logger.error("in $this ticketType must be null or КОПИЯ, ДУБЛИКАТ,АВАРИЙНЫЙ")
            throw IllegalArgumentException(Unit.toString())
        }

        // Null, empty and whitespace-only values are accepted, as are the two exact strings.
        if (!(customerContactMethodType == "ТЕЛЕФОН"
            || customerContactMethodType == "E-MAIL"
            || customerContactMethodType.isNullOrBlank())
        ) {
            logger.error("in $this customerContactMethodType must be ТЕЛЕФОН or E-MAIL")
            throw IllegalArgumentException(Unit.toString())
        }

        // packaging is a var so this step can overwrite it. For example, null or "  " becomes "НЕТ
        // УПАКОВКИ".
        if (packaging.isNullOrBlank()) {
            packaging = "НЕТ УПАКОВКИ"
        }
    }
}
