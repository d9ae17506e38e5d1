/*
 * Carries a required search string plus a nullable type filter and nullable limit and offset
 * values.
 */
package ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.requests

import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.ExternalCrmCustomerType

class GetCustomersRequest(
    val search: String,
    val typeList: List<ExternalCrmCustomerType>?,
    val limit: Int?,
    val offset: Int?
)
