/*
 * Holds one point-of-sale refund record in memory, in the same shape as the payment type, and can
 * build it from its stored PosRefundDocument. The secondary constructor copies each field across
 * and passes the times through toUTC.
 */
package ru.lanterix.terminal.client.api.realPos

import java.math.BigDecimal
import java.time.LocalDateTime
import java.util.UUID

import ru.lanterix.terminal.client.database.PosRefundDocument
import ru.lanterix.terminal.client.database.PosRefundStatusType
import ru.lanterix.terminal.client.extensions.toUTC

/**
 * Unlike a payment, a refund may have no tableOrderDocumentId. A new refund still defaults to a
 * random UUID id and status NEW, and its cancellation fields start as null.
 */
class PosRefund(
    val id: String = UUID.randomUUID().toString(),

    var status: PosRefundStatusType = PosRefundStatusType.NEW,

    val createUserId: Int,
    var time: LocalDateTime,

    val amount: BigDecimal,
    val rrn: String?,
    val authorizationCode: String,

    val tickets: List<List<String>>?,

    val tableOrderDocumentId: String?,

    var cancelledUserId: Int? = null,
    var cancelledTime: LocalDateTime? = null,
    var cancelledTickets: List<List<String>>? = null
) {
    /**
     * tickets is copied as is, so a null in the document stays null here instead of becoming one
     * empty inner list. cancelledTime is converted only when it is non-null.
     */
    constructor(posRefundDocument: PosRefundDocument) : this(
        id = posRefundDocument.id,

        status = posRefundDocument.status,

        createUserId = posRefundDocument.createUserId,
        time = posRefundDocument.time.toUTC(),

        amount = posRefundDocument.amount,
        rrn = posRefundDocument.rrn,
        authorizationCode = posRefundDocument.authorizationCode,

        tickets = posRefundDocument.tickets,

        tableOrderDocumentId = posRefundDocument.tableOrderDocumentId,

        cancelledUserId = posRefundDocument.cancelledUserId,
        cancelledTime = posRefundDocument.cancelledTime?.toUTC(),
        cancelledTickets = posRefundDocument.cancelledTickets
    )
}
