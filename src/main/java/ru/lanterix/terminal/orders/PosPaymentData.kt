/*
 * Holds one POS payment's device and document ids, authorization code, optional rrn, date and
 * optional print lines.
 */
package ru.lanterix.terminal.orders

import java.time.LocalDateTime

class PosPaymentData(
    val deviceId: String,
    val posShiftDocumentId: String,
    val posPaymentDocumentId: String,
    val authorizationCode: String,
    val rrn: String?,
    val date: LocalDateTime,
    val printLines: List<List<String>>?
)
