/*
 * Refund input with a required amount, while authorizationCode and rrn may each be null.
 */
package ru.lanterix.terminal.client.api.realPos

import java.math.BigDecimal

data class RefundPosDeviceClient(
    val amount: BigDecimal,
    val authorizationCode: String?,
    val rrn: String?,
)
