/*
 * Lists the two ways a CRM customer can be contacted.
 */
package ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models

enum class ExternalCrmCustomerContactMethodType {
    phoneNumber, eMail
}
