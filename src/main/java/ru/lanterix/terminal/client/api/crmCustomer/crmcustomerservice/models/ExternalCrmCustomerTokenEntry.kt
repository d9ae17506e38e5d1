package ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models

/**
 * Способ ввода токена клиента
 */
enum class ExternalCrmCustomerTokenEntry {
    /**
     * Renaming a constant changes its name() string, and valueOf() is case-sensitive.
     */
    trackCode, barCode, qrCode, manual
}
