/*
 * Holds one read-only integer version value in a single object.
 */
package ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.requests

class UpdateOrCreateCustomersResponse(
    val version: Int
)
