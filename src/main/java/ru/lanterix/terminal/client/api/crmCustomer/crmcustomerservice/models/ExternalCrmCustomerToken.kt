/*
 * Holds a CRM customer token as three plain strings.
 */
package ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models

import ru.lanterix.terminal.crmCustomer.CrmCustomerToken

/**
 * Токен клиента
 */
data class ExternalCrmCustomerToken(
    val key: String,
    val entry: String,
    val type: String
) {
    /**
     * The fourth CrmCustomerToken argument is always null here.
     */
    fun toCrmCustomerToken() = CrmCustomerToken(key, entry, type, null)
}
