/*
 * Holds the selected guest indexes alongside a single total sum for them.
 */
package ru.lanterix.terminal.orders

import java.math.BigDecimal

data class GuestsTransactionInfo(
    val selectedGuestIdxes: List<Int>,
    val selectedGuestsTotalSum: BigDecimal
)
