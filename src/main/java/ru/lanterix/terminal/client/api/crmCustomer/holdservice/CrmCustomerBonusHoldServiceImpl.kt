/*
 * Implements the bonus hold operations as JSON POST requests to the online interface under a
 * /bonuses path. Both methods follow the same flow: an access check at the ACTIVATED level wraps
 * the work, a basic-auth client is obtained for "crm", and the URL is built from the base path.
 * The request object is then sent as the JSON body, and the response is decoded into
 * HoldResultResponse.
 */
package ru.lanterix.terminal.client.api.crmCustomer.holdservice

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

import org.springframework.stereotype.Service

import ru.lanterix.terminal.app.AccessLevel
import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.client.api.crmCustomer.holdservice.models.DebitHoldRequest
import ru.lanterix.terminal.client.api.crmCustomer.holdservice.models.HoldResultResponse
import ru.lanterix.terminal.client.api.crmCustomer.holdservice.models.ReverseHoldRequest

@Service
class CrmCustomerBonusHoldServiceImpl(
    val applicationState: ApplicationState,
    val backofficeWebClientService: BackofficeWebClientService,
) : CrmCustomerBonusHoldService {
    private suspend fun getBaseUrl(): String {
        return applicationState.getOnlineInterfaceUri()!! + "/bonuses"
    }


    override suspend fun debitHold(debitHoldRequest: DebitHoldRequest): HoldResultResponse {
        return backofficeWebClientService.checkAccessLevelSuspendNoMono(AccessLevel.ACTIVATED) {
            val client = backofficeWebClientService.webClientBasicAuthOnlineInterface("crm")

            val url: String = getBaseUrl() + "/debitHold"

            client.post(url) {
                contentType(ContentType.Application.Json)
                setBody(debitHoldRequest)
            }.body()
        }
    }

    override suspend fun reverse(reverseHoldRequest: ReverseHoldRequest): HoldResultResponse {
        // Same flow as debitHold, differing only in the /reverse path and the request type.
        return backofficeWebClientService.checkAccessLevelSuspendNoMono(AccessLevel.ACTIVATED) {
            val client = backofficeWebClientService.webClientBasicAuthOnlineInterface("crm")

            val url: String = getBaseUrl() + "/reverse"

            client.post(url) {
                contentType(ContentType.Application.Json)
                setBody(reverseHoldRequest)
            }.body()
        }
    }
}
