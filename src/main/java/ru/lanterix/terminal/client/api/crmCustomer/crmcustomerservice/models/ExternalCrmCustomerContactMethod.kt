package ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models

import ru.lanterix.terminal.crmCustomer.CrmCustomerContactMethod

/**
 * Контакт клиента
 */
data class ExternalCrmCustomerContactMethod(
    val type: String,
    val value: String
) {
    fun toCrmCustomerContactMethod() = CrmCustomerContactMethod(type, value, null)
}
