/*
 * Authorizes a CRM customer from a submitted promo code. The submitted key becomes the customer
 * token, with two fixed literal values, and the request lists only the promocode customer type.
 * The service's answer is converted to the terminal CrmCustomer with an empty map.
 */
package ru.lanterix.terminal.client.api.order

import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.ExternalCrmCustomerType
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.requests.AuthorizeCustomerRequest
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.requests.CustomerToken
import ru.lanterix.terminal.client.api.order.clientmodels.PromoCodeSubmitRequest
import ru.lanterix.terminal.crmCustomer.CrmCustomer

/**
 * Suspends until the customer service answers; nothing here catches errors, so any failure
 * propagates to the caller.
 */
suspend fun putPromoCodeAuthorize(
    controller: OrdersControllerV2,
    submitRequest: PromoCodeSubmitRequest
): CrmCustomer =
    controller.crmCustomerServiceImpl.authorizeCustomer(
        AuthorizeCustomerRequest(
            listOf(ExternalCrmCustomerType.promocode),
            CustomerToken(submitRequest.key, "manual", "card"),
        )
    )
        .toTerminalCrmCustomer(emptyMap())
