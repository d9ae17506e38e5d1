/*
 * Lists the three kinds of token a CRM customer can have.
 */
package ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models

/**
 * Тип токена клиента
 */
enum class ExternalCrmCustomerTokenType {
    card, qrGuest, phone
}
