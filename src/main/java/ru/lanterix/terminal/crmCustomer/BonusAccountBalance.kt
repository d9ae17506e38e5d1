/*
 * Carries nullable ledger and available amounts plus debit and credit holds that default to zero.
 */
package ru.lanterix.terminal.crmCustomer

import java.math.BigDecimal

data class BonusAccountBalance(
    val ledger: BigDecimal?,
    val available: BigDecimal?,
    val debitHold: BigDecimal = BigDecimal.ZERO,
    val creditHold: BigDecimal = BigDecimal.ZERO
)
