/*
 * Pairs the client payment-type list with the nullable syncTime that DictionaryResponseInterface
 * requires.
 */
package ru.lanterix.terminal.client.api.paymentTypes.models

import java.time.LocalDateTime

import ru.lanterix.terminal.common.DictionaryResponseInterface

data class PaymentTypesClientResponse(
    val items: List<PaymentTypeItemClient>,
    override val syncTime: LocalDateTime?
) : DictionaryResponseInterface
