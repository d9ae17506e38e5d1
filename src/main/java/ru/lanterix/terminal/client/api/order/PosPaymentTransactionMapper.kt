/*
 * Maps a stored POS payment document to a PaymentTransaction. Amount, account type and guest info
 * come from the request, while name, mechanism and confirmation flags come from the payment type.
 * The order-before-payment setting comes from the table scheme, and the payment data is converted
 * from the document.
 */
package ru.lanterix.terminal.client.api.order

import java.util.UUID

import ru.lanterix.terminal.client.api.order.clientmodels.AddPaymentTransactionRequest
import ru.lanterix.terminal.client.database.PaymentTypeDocument
import ru.lanterix.terminal.client.database.PosPaymentDocument
import ru.lanterix.terminal.client.database.TableSchemeDocument
import ru.lanterix.terminal.orders.PaymentTransaction

/**
 * The per-request inputs are fixed at construction, so one instance can map any number of POS
 * documents with the same request values.
 */
internal class PosPaymentTransactionMapper(
    private val transactionRequest: AddPaymentTransactionRequest,
    private val paymentTypeDocument: PaymentTypeDocument,
    private val tableScheme: TableSchemeDocument
) : (PosPaymentDocument) -> PaymentTransaction {
    /**
     * Each call draws a new random id, so mapping one document twice yields two transactions that
     * differ only by id.
     */
    override fun invoke(posPaymentDocument: PosPaymentDocument): PaymentTransaction {
        // value is the requested amount. Only posPayment is taken from the document, and
        // bonusTransactionId is not passed, so it keeps the constructor's default.
        return PaymentTransaction(
            id = UUID.randomUUID().toString(),
            paymentTypeId = transactionRequest.paymentTypeId,
            paymentMechanism = paymentTypeDocument.paymentMechanism,
            value = transactionRequest.value,
            accountTypeGuid = transactionRequest.accountTypeGuid,
            guestTransactionInfo = transactionRequest.guestTransactionInfo,
            paymentTypeName = paymentTypeDocument.name,
            partialAllowed = paymentTypeDocument.partialAllowed,
            requireCustomerConfirmation = paymentTypeDocument.requireCustomerConfirmation,
            operationType = paymentTypeDocument.operationType,
            customerType = paymentTypeDocument.customerType,
            requireConfirmation = paymentTypeDocument.requireConfirmation,
            posPayment = posPaymentDocument.toPosPaymentData(),
            orderBeforePayment = tableScheme.orderBeforePayment
        )
    }

}
