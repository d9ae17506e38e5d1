/*
 * Records a finished driver payment by finding the device's current shift for its organization,
 * adding the amount to that shift's counter and then saving a payment document linked to the
 * shift, table order and order.
 */
package ru.lanterix.terminal.client.managers

import java.math.BigDecimal
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.PosDeviceDocument
import ru.lanterix.terminal.client.database.PosPaymentDocument
import ru.lanterix.terminal.pos.driver.payload.PosDriverPaymentTransaction

internal class PaymentShiftFlow(private val service: PosShiftManagerService, private val deviceId: String, private val deviceDocument: PosDeviceDocument, private val value: BigDecimal, private val tableOrderDocumentId: String, private val orderDocumentId: String) : (PosDriverPaymentTransaction) -> Mono<PosPaymentDocument> {
    override fun invoke(paymentTransaction: PosDriverPaymentTransaction): Mono<PosPaymentDocument> {
        val shiftMono = service.currentPosShift(deviceId, deviceDocument.organizationId!!).flatMap(ApplyPaymentToShift(service, value))
        // The shift must be updated before the payment document is built, because the document
        // takes its id, sale place and organization from the saved shift.
        return shiftMono.flatMap(SavePaymentDocument(service, deviceId, paymentTransaction, value, tableOrderDocumentId, orderDocumentId))

    }
}
