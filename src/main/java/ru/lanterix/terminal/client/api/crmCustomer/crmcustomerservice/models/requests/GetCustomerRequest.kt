/*
 * Wraps a single customer GUID string in one read-only request object.
 */
package ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.requests

class GetCustomerRequest(
    val customerGuid: String
)
