/*
 * Holds an account's ledger and available amounts, both nullable, and passes them unchanged into a
 * BonusAccountBalance.
 */
package ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models

import java.math.BigDecimal

import ru.lanterix.terminal.crmCustomer.BonusAccountBalance

data class ExternalAccountBalance(
        val ledger: BigDecimal? = null,
        val available: BigDecimal? = null
) {

    fun toBonusAccountBalance() = BonusAccountBalance(ledger, available)

}
