/*
 * Delegates customer authorization by the request's customer guid to the CRM customer controller,
 * as a suspend call whose result may be null.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.crmCustomer.CrmCustomer
import ru.lanterix.terminal.crmCustomer.PutCustomerToOrderRequest

internal class PutCustomerToOrderAuthorizeCustomerLambda(
    private val controller: OrdersControllerV2,
    private val request: PutCustomerToOrderRequest
) {
    suspend fun authorize(): CrmCustomer? {
        return controller.crmCustomerController.authorizeCustomerById(request.customerGuid)
    }
}
