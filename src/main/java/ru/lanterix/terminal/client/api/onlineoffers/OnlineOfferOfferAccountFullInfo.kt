/*
 * Pairs an account id and account type with an optional available amount.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import java.math.BigDecimal

data class OnlineOfferOfferAccountFullInfo(
    val accountId: Int,
    val accountTypeId: Int,
    val available: BigDecimal?,
)
