/*
 * Holds one payment taken on a device within a shift, linked to a sale place, an organization, a
 * table order and an order. New instances get a random UUID id, status NEW and the current time as
 * createTime, and the cancellation fields default to null. toPosPaymentData maps the record onto
 * the PosPaymentData type from the orders package.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.orders.PosPaymentData
import java.math.BigDecimal
import java.time.LocalDateTime
import java.util.UUID

/**
 * rrn may be null but authorizationCode may not, and tickets is handed on unchanged as printLines.
 */
class PosPaymentDocument(
    val id: String = UUID.randomUUID().toString(),
    var status: PosPaymentStatusType = PosPaymentStatusType.NEW,
    val deviceId: String,
    val createUserId: Int,
    var createTime: LocalDateTime = LocalDateTime.now(),
    val posShiftDocumentId: String,
    var time: LocalDateTime,
    val amount: BigDecimal,
    val rrn: String?,
    val authorizationCode: String,
    val tickets: List<List<String>>?,
    val salePlaceId: Int,
    val organizationId: Int,
    val tableOrderDocumentId: String,
    val orderDocumentId: String,
    var cancelledUserId: Int? = null,
    var cancelledTime: LocalDateTime? = null,
    var cancelledTickets: List<List<String>>? = null,
) {
    /**
     * posPaymentDocumentId carries the document id and posShiftDocumentId the shift id; amount, status and cancellation
     * fields are not included.
     */
    fun toPosPaymentData() = PosPaymentData(
        deviceId = deviceId,
        posShiftDocumentId = posShiftDocumentId,
        posPaymentDocumentId = id,
        authorizationCode = authorizationCode,
        rrn = rrn,
        date = time,
        printLines = tickets,
    )
}
