package ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models

/**
 * Группа клиента
 */
data class ExternalCrmCustomerCustomerGroup(
    val name: String,
    val groupId: Int,
    val customerOperationLimit: Int?
)
