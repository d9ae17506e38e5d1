/*
 * Builds a refund record for a given shift and saves it, combining the driver's refund transaction
 * with identifiers of the refunded payment supplied at construction.
 */
package ru.lanterix.terminal.client.managers

import java.math.BigDecimal

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.client.database.PosRefundDocument
import ru.lanterix.terminal.client.database.PosShiftDocument
import ru.lanterix.terminal.pos.driver.payload.PosDriverPaymentTransaction

internal class RefundDocumentSaver(
    private val service: PosShiftManagerService,
    private val deviceDocument: PosDeviceDocument,
    private val paymentTransaction: PosDriverPaymentTransaction,
    private val value: BigDecimal,
    private val posPaymentDocumentId: String?,
    private val tableOrderDocumentId: String?,
    private val orderDocumentId: String?,
    private val rrn: String?,
    private val authorizationCode: String?
) : (PosShiftDocument) -> Mono<out PosRefundDocument> {

    override fun invoke(shiftDocument: PosShiftDocument): Mono<out PosRefundDocument> {
        // The stored refund is emitted by the Mono that the repository's save returns.
        return service.posRefundDocumentRepository
            .save(
                PosRefundDocument(
                    deviceId = deviceDocument.deviceId,
                    createUserId = service.applicationState.currentUserId()!!,
                    posShiftDocumentId = shiftDocument.id,
                    time = paymentTransaction.date,
                    rrn = paymentTransaction.rrn,
                    authorizationCode = paymentTransaction.authorizationCode,
                    tickets = paymentTransaction.printLines,
                    amount = value,
                    salePlaceId = shiftDocument.salePlaceId,
                    organizationId = shiftDocument.organizationId,
                    tableOrderDocumentId = tableOrderDocumentId,
                    orderDocumentId = orderDocumentId,
                    paymentRrn = rrn,
                    paymentAuthorizationCode = authorizationCode,
                    posPaymentDocumentId = posPaymentDocumentId
                )
            )
    }

}
