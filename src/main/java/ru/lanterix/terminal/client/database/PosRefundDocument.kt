/*
 * Holds one refund on a device within a shift. It defaults to a random UUID id, status NEW and the
 * current createTime, and its cancellation fields default to null. Links to a payment, table order
 * and order are nullable.
 */
package ru.lanterix.terminal.client.database

import java.math.BigDecimal
import java.time.LocalDateTime
import java.util.UUID

/**
 * paymentRrn and paymentAuthorizationCode are stored apart from the refund's own rrn and
 * authorizationCode.
 */
class PosRefundDocument(
    val id: String = UUID.randomUUID().toString(),
    var status: PosRefundStatusType = PosRefundStatusType.NEW,
    val deviceId: String,
    val createUserId: Int,
    var createTime: LocalDateTime = LocalDateTime.now(),
    val posShiftDocumentId: String,
    var time: LocalDateTime,
    val amount: BigDecimal,
    val rrn: String?,
    val authorizationCode: String,
    var tickets: List<List<String>>?,
    val salePlaceId: Int,
    val organizationId: Int,
    var posPaymentDocumentId: String?,
    val tableOrderDocumentId: String?,
    val orderDocumentId: String?,
    val paymentRrn: String?,
    val paymentAuthorizationCode: String?,
    var cancelledUserId: Int? = null,
    var cancelledTime: LocalDateTime? = null,
    var cancelledTickets: List<List<String>>? = null,
)
