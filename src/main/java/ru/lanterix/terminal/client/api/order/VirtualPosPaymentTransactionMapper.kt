/*
 * Maps a virtual POS device to a PaymentTransaction built from the request, the payment type and
 * the table scheme. The device document is the function's input, but none of its fields reach the
 * transaction.
 */
package ru.lanterix.terminal.client.api.order

import java.util.UUID

import ru.lanterix.terminal.client.api.order.clientmodels.AddPaymentTransactionRequest
import ru.lanterix.terminal.client.database.PaymentTypeDocument
import ru.lanterix.terminal.client.database.TableSchemeDocument
import ru.lanterix.terminal.client.database.VirtualPosDeviceDocument
import ru.lanterix.terminal.orders.PaymentTransaction

internal class VirtualPosPaymentTransactionMapper(
    private val transactionRequest: AddPaymentTransactionRequest,
    private val paymentTypeDocument: PaymentTypeDocument,
    private val tableScheme: TableSchemeDocument
) : (VirtualPosDeviceDocument) -> PaymentTransaction {
    /**
     * Each call draws a new random id. posPayment and bonusTransactionId are not passed, so both
     * take the constructor's defaults. value is the requested amount, and orderBeforePayment
     * follows the table scheme.
     */
    override fun invoke(deviceDocument: VirtualPosDeviceDocument): PaymentTransaction {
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
            orderBeforePayment = tableScheme.orderBeforePayment
        )
    }
}
