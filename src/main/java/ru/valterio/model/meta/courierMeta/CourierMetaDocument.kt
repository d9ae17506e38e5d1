/*
 * Holds the data printed on a courier delivery ticket as one serializable record, combining its
 * own fields with properties overridden from five meta interfaces. Construction checks only
 * ticketType, and all other values, including money amounts kept as strings, are accepted as
 * given.
 */
package ru.valterio.model.meta.courierMeta

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable
import ru.valterio.model.meta.currentValuesMeta.CurrentValuesMeta
import ru.valterio.model.meta.customerMeta.CustomerMetaDocument
import ru.valterio.model.meta.locationMeta.LocationMeta
import ru.valterio.model.meta.paymentValuesMeta.PaymentValuesMeta
import ru.valterio.model.meta.precheckMeta.precheckGuestMeta.PrecheckGuestMetaDocument
import ru.valterio.model.meta.precheckMeta.precheckOrderItemMeta.PrecheckOrderItemMetaDocument
import ru.valterio.model.meta.systemMeta.SystemMetaDocument
import ru.valterio.model.meta.tableOrderMeta.TableOrderMeta
import ru.valterio.model.meta.totalValuesMeta.TotalValuesMeta
import ru.valterio.util.logger

/**
 * Properties without a default must be present when decoding, including nullable ones such as
 * customerComment, paymentTotal and latitude, unless the format is set to allow missing nulls. The
 * four nullable* properties are var, so reassigning them after construction changes equals,
 * hashCode and toString for the same instance.
 */
@Serializable
data class CourierMetaDocument(

    val ticketType: String?, // null or "КОПИЯ", "ДУБЛИКАТ", "АВАРИЙНЫЙ"

    val tablesSchemeTitle: String,
    val paymentStatus: String,
    val openDate: LocalDate,
    val orderDueDate: LocalDate? = null,
    val orderDueTime: LocalTime? = null,

    val waiterName: String,

    val courierName: String,
    val courierPhoneNumber: String,

    val tablesSchemeAddress: String? = null,

    val customer: CustomerMetaDocument? = null,

    val guests: List<PrecheckGuestMetaDocument>,
    val guestCount: Int? = null,
    val deliveryItemEntity: PrecheckOrderItemMetaDocument? = null,

    val fullyPaid: String,
    val leftToPay: String? = null,

    val system: SystemMetaDocument? = null,

    override val userRefId: String,
    override val time: LocalTime,

    override val customerFirstName: String,
    override val customerLastName: String,
    override val customerMiddleName: String? = null,
    override val customerContactMethodType: String,
    override val customerComment: String?,
    override val customerContactMethod: String,

    override val openTime: LocalTime,

    override val deliveryAddress: String? = null,

    override val currentWaiterUserRefId: String,

    override val packaging: String? = null,

    override val tableRefId: String,
    override val tableOrderIdentifierForClient: String,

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


    override val paymentTotal: String?,
    override val paymentChange: String?,

    override val latitude: String?,
    override val longitude: String?,
    override val accuracy: String?,


    ) : TableOrderMeta, CurrentValuesMeta, TotalValuesMeta, PaymentValuesMeta, LocationMeta {

    // This block runs after every constructor property is assigned, so both the check and the
    // $this in its message see a fully built object.
    init {
        // A null ticketType skips the check. The comparison is exact and case-sensitive, so
        // "КОПИЯ" passes while "копия" fails.
        if (ticketType != null) {
            // A failing require throws IllegalArgumentException and aborts construction or
            // decoding, and its message lambda runs only on failure.
            require(ticketType == "КОПИЯ" || ticketType == "ДУБЛИКАТ" || ticketType == "АВАРИЙНЫЙ") {
                // $this uses the data class toString, so the value of every field ends up in the
                // logged text.
                logger.error("in $this ticketType must be null or КОПИЯ, ДУБЛИКАТ,АВАРИЙНЫЙ")
            }
        }
    }

}
