/*
 * One payment on a check: an amount and its method, which Jackson writes under the keys Sum and
 * PaymentType.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz.entity.common.payment

import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

data class CheckWebkassaKZPayment(
    @JsonProperty("Sum") val sum: BigDecimal,
    @JsonProperty("PaymentType") val paymentType: CheckWebkassaKZPaymentType,
)
