/*
 * Declares a suspend-based contract for an external customer service: authorizing a customer,
 * fetching one or many customers, and creating or updating one. Each call takes a request model
 * and suspends until its result is ready, so callers must run inside a coroutine.
 */
package ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice

import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.ExternalCrmCustomer
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.ExternalCrmCustomerCreateUpdateModel
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.requests.AuthorizeCustomerRequest
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.requests.GetCustomerRequest
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.requests.GetCustomersRequest
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.requests.GetCustomersResponse
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.requests.UpdateOrCreateCustomersResponse

interface CrmCustomerService {
    //crm
    suspend fun authorizeCustomer(rq: AuthorizeCustomerRequest): ExternalCrmCustomer
    /**
     * The return type is non-null, so this lookup cannot report a missing customer by returning
     * null.
     */
    suspend fun getCustomer(rq: GetCustomerRequest): ExternalCrmCustomer
    suspend fun getCustomers(rq: GetCustomersRequest): GetCustomersResponse
    suspend fun updateOrCreateCustomer(rq: ExternalCrmCustomerCreateUpdateModel): UpdateOrCreateCustomersResponse
}
