/*
 * Holds a non-null list of customer records as one read-only value.
 */
package ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.requests

import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.ExternalCrmCustomer

class GetCustomersResponse(
    val customers: List<ExternalCrmCustomer>
)
