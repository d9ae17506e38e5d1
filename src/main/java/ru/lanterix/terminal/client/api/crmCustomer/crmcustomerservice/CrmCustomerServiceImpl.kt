/*
 * Sends four CRM customer operations as JSON POST requests to a bonuses path under the online
 * interface URI held in application state: filtered listing, create or update, single lookup and
 * authorization. Each method passes its request as a block to checkAccessLevelSuspendNoMono with
 * AccessLevel.ACTIVATED. Inside that block it takes a client from
 * webClientBasicAuthOnlineInterface("crm"), posts the request object as the body and reads the
 * response as the method's return type. The base URL is rebuilt on every call, so a changed URI in
 * application state applies to the next request.
 */
package ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

import org.springframework.stereotype.Service

import ru.lanterix.terminal.app.AccessLevel
import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.ExternalCrmCustomer
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.ExternalCrmCustomerCreateUpdateModel
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.requests.AuthorizeCustomerRequest
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.requests.GetCustomerRequest
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.requests.GetCustomersRequest
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.requests.GetCustomersResponse
import ru.lanterix.terminal.client.api.crmCustomer.crmcustomerservice.models.requests.UpdateOrCreateCustomersResponse

@Service
class CrmCustomerServiceImpl(
    val applicationState: ApplicationState,
    val backofficeWebClientService: BackofficeWebClientService
) : CrmCustomerService {
    private suspend fun getBaseUrl(): String {
        // The !! throws a NullPointerException when no online interface URI is set. With a URI
        // "X", this returns "X/bonuses", and getCustomers then posts to
        // "X/bonuses/filterCustomers".
        return "${applicationState.getOnlineInterfaceUri()!!}/bonuses"
    }

    /**
     * The deserialized body is the block's value and comes back through
     * checkAccessLevelSuspendNoMono as this function's result.
     */
    override suspend fun getCustomers(rq: GetCustomersRequest): GetCustomersResponse = backofficeWebClientService.checkAccessLevelSuspendNoMono(AccessLevel.ACTIVATED) {
        backofficeWebClientService.webClientBasicAuthOnlineInterface("crm")
            .post("${getBaseUrl()}/filterCustomers") {
                // Declaring JSON lets Ktor content negotiation pick a JSON serializer for the
                // request object.
                contentType(ContentType.Application.Json)
                setBody(rq)
            }.body()
    }

    override suspend fun updateOrCreateCustomer(rq: ExternalCrmCustomerCreateUpdateModel): UpdateOrCreateCustomersResponse = backofficeWebClientService.checkAccessLevelSuspendNoMono(AccessLevel.ACTIVATED) {
        backofficeWebClientService.webClientBasicAuthOnlineInterface("crm")
            .post("${getBaseUrl()}/putCustomer") {
                contentType(ContentType.Application.Json)
                setBody(rq)
            }.body()
    }

    /**
     * Same flow as getCustomers, but reads a single ExternalCrmCustomer.
     */
    override suspend fun getCustomer(rq: GetCustomerRequest): ExternalCrmCustomer = backofficeWebClientService.checkAccessLevelSuspendNoMono(AccessLevel.ACTIVATED) {
        backofficeWebClientService.webClientBasicAuthOnlineInterface("crm")
            .post("${getBaseUrl()}/getCustomer") {
                contentType(ContentType.Application.Json)
                setBody(rq)
            }.body()
    }

    /**
     * Returns the same customer type as getCustomer but posts to the authorizeCustomer endpoint.
     */
    override suspend fun authorizeCustomer(rq: AuthorizeCustomerRequest): ExternalCrmCustomer = backofficeWebClientService.checkAccessLevelSuspendNoMono(AccessLevel.ACTIVATED) {
        backofficeWebClientService.webClientBasicAuthOnlineInterface("crm")
            .post("${getBaseUrl()}/authorizeCustomer") {
                contentType(ContentType.Application.Json)
                setBody(rq)
            }.body()
    }
}
