/*
 * Holds an account type's optional available amount, without any account id.
 */
package ru.lanterix.terminal.client.api.onlineoffers

import java.math.BigDecimal

data class OnlineOfferOfferAccountInfo(
    val accountTypeId: Int,
    val available: BigDecimal?,
)
