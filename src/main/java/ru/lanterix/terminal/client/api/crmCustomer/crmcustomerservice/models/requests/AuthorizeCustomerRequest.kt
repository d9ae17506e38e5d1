/*
 * Pairs a customer token with an optional, nullable list of customer types in one immutable
 * object.
 */
package ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.requests

import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.ExternalCrmCustomerType

class AuthorizeCustomerRequest(
    val typeList: List<ExternalCrmCustomerType>?,
    val customerToken: CustomerToken
)
