/*
 * Distinguishes a regular CRM customer entry from a promocode entry.
 */
package ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models

/**
 * Тип клиента CRM
 */
enum class ExternalCrmCustomerType {
    customer, promocode
}
