/*
 * Stores an encashment as a Mongo document and converts it to and from the shared Encashment type.
 * The secondary constructor builds a document from an Encashment with a fresh id and NEW
 * replication status. toEncashment goes back the other way and drops both of those fields.
 */
package ru.lanterix.terminal.client.database

import java.math.BigDecimal
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.UUID

import ru.lanterix.terminal.client.ReplicationStatus
import ru.lanterix.terminal.common.Encashment
import ru.lanterix.terminal.common.EncashmentType

/**
 * Документ инкассации.
 */
data class EncashmentDocument(
        val id: String = UUID.randomUUID().toString(),
        val type: EncashmentType,
        val amount: BigDecimal,
        var replicationStatus: ReplicationStatus = ReplicationStatus.NEW,
        val comment: String? = null,
        val timeEncashment: OffsetDateTime,
        val kkmDeviceId: String,
        var shiftId: String? = null,
        val salePlaceId: Int,
        val emergency: Boolean,
        val employeeId: Int,
        val documentShiftId: String
) {
    /**
     * kkmDeviceId, salePlaceId, employeeId and documentShiftId must each be non-null on the
     * source, or the !! operator throws a NullPointerException before the document is built.
     */
    constructor(encashment: Encashment) : this(
            type = encashment.type,
            amount = encashment.amount,
            comment = encashment.comment,
            timeEncashment = encashment.timeEncashment,
            kkmDeviceId = encashment.kkmDeviceId!!,
            shiftId = encashment.shiftId,
            salePlaceId = encashment.salePlaceId!!,
            emergency = encashment.emergency,
            employeeId = encashment.employeeId!!,
            documentShiftId = encashment.documentShiftId!!)

    /**
     * The time is moved to the JVM default zone but keeps the same instant: 10:00+00:00 under a
     * +03:00 default becomes 13:00+03:00.
     */
    fun toEncashment() = Encashment(
            type,
            amount,
            comment,
            timeEncashment.atZoneSameInstant(ZoneId.systemDefault()).toOffsetDateTime(),
            kkmDeviceId,
            shiftId,
            documentShiftId,
            salePlaceId,
            emergency,
            employeeId)
}
