/*
 * Builds and saves a payment document for one card payment. It combines the device and order ids
 * passed in, the driver transaction's time, RRN, authorization code and receipt lines, and the
 * shift's id, sale place and organization.
 */
package ru.lanterix.terminal.client.managers

import java.math.BigDecimal
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.PosPaymentDocument
import ru.lanterix.terminal.client.database.PosShiftDocument
import ru.lanterix.terminal.pos.driver.payload.PosDriverPaymentTransaction

internal class SavePaymentDocument(private val service: PosShiftManagerService, private val deviceId: String, private val paymentTransaction: PosDriverPaymentTransaction, private val value: BigDecimal, private val tableOrderDocumentId: String, private val orderDocumentId: String) :
        (PosShiftDocument) -> Mono<PosPaymentDocument> {
    override fun invoke(document: PosShiftDocument): Mono<PosPaymentDocument> {
        // The creating user comes from application state, so a payment can be recorded only while
        // a current user id is set; the amount is the value given, not one read from the
        // transaction.
        return service.posPaymentDocumentRepository.save(PosPaymentDocument(
                deviceId = deviceId, createUserId = service.applicationState.currentUserId()!!, posShiftDocumentId = document.id, time = paymentTransaction.date,
                amount = value,
                rrn = paymentTransaction.rrn,
                authorizationCode = paymentTransaction.authorizationCode, tickets = paymentTransaction.printLines,
                salePlaceId = document.salePlaceId,
                organizationId = document.organizationId,
                tableOrderDocumentId = tableOrderDocumentId,
                orderDocumentId = orderDocumentId
        ))
    }
}
