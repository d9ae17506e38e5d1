/*
 * Holds one point-of-sale payment record in memory and can build it from its stored
 * PosPaymentDocument. The secondary constructor copies each field across, passing the times
 * through toUTC, so a new field must be added both here and there.
 */
package ru.lanterix.terminal.client.api.realPos

import java.math.BigDecimal
import java.time.LocalDateTime
import java.util.UUID

import ru.lanterix.terminal.client.database.PosPaymentDocument
import ru.lanterix.terminal.client.database.PosPaymentStatusType
import ru.lanterix.terminal.client.extensions.toUTC

/**
 * A new payment gets a random UUID string as its id and starts at status NEW. The status, time and
 * cancellation fields are var, so they can change in place; the cancellation fields stay null
 * until set.
 */
class PosPayment(
    val id: String = UUID.randomUUID().toString(),

    var status: PosPaymentStatusType = PosPaymentStatusType.NEW,

    val createUserId: Int,
    var time: LocalDateTime,

    val amount: BigDecimal,
    val rrn: String?,
    val authorizationCode: String,

    val tickets: List<List<String>>?,

    val tableOrderDocumentId: String,

    var cancelledUserId: Int? = null,
    var cancelledTime: LocalDateTime? = null,
    var cancelledTickets: List<List<String>>? = null
) {
    /**
     * A null tickets value becomes listOf(emptyList()), one empty inner list, so callers see size
     * 1 rather than null. cancelledTime goes through toUTC only when present, and cancelledTickets
     * keeps any null.
     */
    constructor(posPaymentDocument: PosPaymentDocument) : this(
        id = posPaymentDocument.id,

        status = posPaymentDocument.status,

        createUserId = posPaymentDocument.createUserId,
        time = posPaymentDocument.time.toUTC(),

        amount = posPaymentDocument.amount,
        rrn = posPaymentDocument.rrn,
        authorizationCode = posPaymentDocument.authorizationCode,

        tickets = posPaymentDocument.tickets?: listOf(emptyList()),

        tableOrderDocumentId = posPaymentDocument.tableOrderDocumentId,

        cancelledUserId = posPaymentDocument.cancelledUserId,
        cancelledTime = posPaymentDocument.cancelledTime?.toUTC(),
        cancelledTickets = posPaymentDocument.cancelledTickets
    )
}
