/*
 * Holds one customer account received from the CRM service and converts it to CrmCustomerAccount.
 * Construction rewrites accountType.type, and the conversion reads that rewritten type.
 */
package ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models

import ru.lanterix.terminal.crmCustomer.CrmCustomerAccount

/**
 * Счет клиента
 */
data class ExternalCrmCustomerAccount(
    val accountType: ExternalAccountType,
    val accountBalance: ExternalAccountBalance,
    val accountState: ExternalAccountState,
    val convertBonuses: Boolean,
    val hidden: Boolean?
) {
    /**
     * This changes the accountType object that was passed in, so hidden=true gives OFFER even when
     * convertBonuses is true.
     */
    init {
        // Если признак hidden не задан, тип определяется по convertBonuses
        accountType.type = when (hidden) {
            true -> ExternalAccountTypeType.OFFER
            false -> ExternalAccountTypeType.CURRENCY
            null -> if (convertBonuses) ExternalAccountTypeType.CURRENCY else ExternalAccountTypeType.OFFER
        }
    }

    fun toCrmCustomerAccount() =
        CrmCustomerAccount(
            accountType.toBonusAccountType(),
            accountBalance.toBonusAccountBalance(),
            when (accountState) {
                // Enum states become the strings opened and closed; a new state would need its own
                // branch here.
                ExternalAccountState.OPEN -> "opened"
                ExternalAccountState.CLOSED -> "closed"
            },
            accountType.type.toCustomerAccountType()
        )
}
