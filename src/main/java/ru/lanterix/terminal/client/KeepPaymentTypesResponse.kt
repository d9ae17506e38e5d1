/*
 * Ignores the saved payment type documents and returns the response given at construction, so the
 * reply carries the items as received.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.PaymentTypeDocument
import ru.lanterix.terminal.common.PaymentTypesResponse

internal class KeepPaymentTypesResponse(
    private val paymentTypesResponse: PaymentTypesResponse
) : (List<PaymentTypeDocument>) -> PaymentTypesResponse {

    override fun invoke(list: List<PaymentTypeDocument>): PaymentTypesResponse {
        return paymentTypesResponse
    }

}
