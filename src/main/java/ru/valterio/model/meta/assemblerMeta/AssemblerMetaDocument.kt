/*
 * Holds a serializable snapshot of one table order for printing or assembly: order, customer,
 * cooking places, payment amounts as text, and the current date and time. It fulfils both
 * TableOrderMeta and CurrentValuesMeta by overriding their properties as constructor parameters.
 * Its init block rejects unknown ticket and contact-method values at construction.
 */
package ru.valterio.model.meta.assemblerMeta

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable
import ru.valterio.model.meta.assemblerMeta.assemblerCookingPlaceMeta.AssemblerCookingPlaceMetaDocument
import ru.valterio.model.meta.currentValuesMeta.CurrentValuesMeta
import ru.valterio.model.meta.customerMeta.CustomerMetaDocument
import ru.valterio.model.meta.systemMeta.SystemMetaDocument
import ru.valterio.model.meta.tableOrderMeta.TableOrderMeta
import ru.valterio.util.logger

/**
 * Parameters with defaults may be left out when building the object; the rest, including
 * cookingPlaces, fullyPaid and leftToPay, must be supplied.
 */
@Serializable
data class AssemblerMetaDocument(

    val tableOrderGUID: String,

    val system: SystemMetaDocument? = null,

    val guestCount: Int? = null,

    val customer: CustomerMetaDocument? = null,

    val cookingPlaces: List<AssemblerCookingPlaceMetaDocument>,

    val fullyPaid: String,

    val leftToPay: String,

    val ticketType: String?,

    val tableTitle: String? = null,

    val floorTitle: String? = null,

    val currentUserName: String? = null,

    val currentDate: LocalDate,

    val currentTime: LocalTime,

    override val userRefId: String,

    override val time: LocalTime,

    override val customerFirstName: String,

    override val customerLastName: String,

    override val customerMiddleName: String? = null,

    override val customerContactMethodType: String?,

    override val customerComment: String?,

    override val customerContactMethod: String,

    override val openTime: LocalTime,

    override val deliveryAddress: String?,

    override val currentWaiterUserRefId: String,

    override val packaging: String? = null,

    override val tableRefId: String,

    override val tableOrderIdentifierForClient: String,

    ) : TableOrderMeta, CurrentValuesMeta {


    /**
     * Runs on every construction, so an invalid value stops the object from being created.
     */
    init {
        // Ticket type is either absent or one of the known kinds
        if (ticketType != null && ticketType != "КОПИЯ" && ticketType != "ДУБЛИКАТ" && ticketType != "АВАРИЙНЫЙ") {
            // Interpolating this uses the data-class toString, so the log line lists every
            // property value.
            logger.error("in $this ticketType must be null or КОПИЯ, ДУБЛИКАТ,АВАРИЙНЫЙ")
            // The exception message is only "kotlin.Unit"; the detail is in the log line above.
            throw IllegalArgumentException(Unit.toString())
        }

        // Contact method type may be blank, otherwise phone or e-mail
        if (customerContactMethodType != "ТЕЛЕФОН" && customerContactMethodType != "E-MAIL" && !customerContactMethodType.isNullOrBlank()) {
            // Matching is exact and case-sensitive: "ТЕЛЕФОН", null or "  " pass, while "телефон"
            // or "SMS" throw.
            logger.error("in $this customerContactMethodType must be ТЕЛЕФОН or E-MAIL")
            throw IllegalArgumentException(Unit.toString())
        }
    }
}
