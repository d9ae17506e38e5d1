/*
 * Holds one bonus account's type, balance and state string; its kind defaults to CURRENCY when not
 * given.
 */
package ru.lanterix.terminal.crmCustomer

data class CrmCustomerAccount(
    val accountType: BonusAccountType,
    val accountBalance: BonusAccountBalance,
    val accountState: String,
    val type: CustomerAccountType = CustomerAccountType.CURRENCY
)
