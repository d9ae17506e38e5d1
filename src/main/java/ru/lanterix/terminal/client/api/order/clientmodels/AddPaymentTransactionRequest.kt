/*
 * Groups a payment type id and a BigDecimal amount with three nullable extras; all properties are
 * read-only vals.
 */
package ru.lanterix.terminal.client.api.order.clientmodels

import java.math.BigDecimal
import ru.lanterix.terminal.orders.GuestsTransactionInfo

class AddPaymentTransactionRequest(
    val paymentTypeId: Int,
    val value: BigDecimal,
    val accountTypeGuid: String?,
    val posDeviceId: String?,
    val guestTransactionInfo: GuestsTransactionInfo?
)
