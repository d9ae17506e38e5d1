/*
 * Calls a remote EGAIS integration API over a Ktor HTTP client to close an order and to return a
 * receipt. Each call builds a new client, sends headers built from device information and
 * application state, and sorts the outcome into two kinds. A transport failure is logged and
 * thrown as DxBxConnectionException. A status other than 200 becomes DxBxResponseException, with
 * the error body parsed by Jackson when it is not empty. returnReceipt also treats the
 * RECEIPT_RETURN_EXISTS error code as success, so returning the same receipt again does not fail.
 */
package ru.lanterix.terminal.client.dxbx

import com.fasterxml.jackson.databind.ObjectMapper
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.springframework.stereotype.Service
import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.DeviceInformationService
import ru.lanterix.terminal.client.WebClientUtils

@Service
class DxBxService(
    val applicationState: ApplicationState,
    val deviceInformationService: DeviceInformationService,
    val objectMapper: ObjectMapper,
    val webClientUtils: WebClientUtils
) {
    companion object {
        const val DXBX_URL = "https://dxbx.ru"
        const val DXBX_API_PATH = "/api/integration/egais/v2"
    }

    val log: Logger = LoggerFactory.getLogger(this::class.java.simpleName)

    /**
     * The timeout is in milliseconds, and a null override falls back to 60_000, which is one
     * minute.
     */
    private fun getDxBxRequestTimeoutMs() = applicationState.overriddenDxBxRequestTimeoutMs ?: 60_000L
    /**
     * The override replaces only the base address, and DXBX_API_PATH is still appended after it in
     * both calls.
     */
    private fun getOverriddenDxBxURI() = applicationState.overriddenDocsInBoxURI ?: DXBX_URL

    suspend fun closeOrder(
        apiKey: String?,
        orderIdentity: String?,
        closeOrderRequest: DxBxCloseOrderRequest?
    ): DxBxCloseOrderResponse {
        // Both settings are read again on every call, so a changed override takes effect on the
        // next request.
        val client = webClientUtils.createWebClient(getDxBxRequestTimeoutMs())

        val response = try {
            // orderIdentity is put into the path unescaped, so a null value appears there as the
            // text null.
            client.prepareRequest("${getOverriddenDxBxURI()}$DXBX_API_PATH/orders/$orderIdentity/close") {
                method = HttpMethod.Post
                header("Content-Type", "application/json")
                header("X-Dxbx-Api-Key", apiKey)
                header("X-Dxbx-System-Code", "LANTERIX")
                header("X-Dxbx-System-Version", "1.0")
                header("X-Dxbx-App-Name", "DxBxWriteOff")
                // The app version is joined with the build version in parentheses, for example 2.1
                // and 45 give "2.1 (45)".
                header("X-Dxbx-App-Version", deviceInformationService.appVersion + " (" + deviceInformationService.buildVersion + ")")
                header("X-Dxbx-Device-Name", applicationState.terminalId)
                header("X-Dxbx-Payload", "")

                setBody(closeOrderRequest)

                log.info("DxBxRequestCloseOrder " + body)
            }.execute()
        } catch (e: Exception) {
            log.error("check error closeOrder " + e)
            throw DxBxConnectionException()
        }

        // Only exactly 200 counts as success, so any other status, including another 2xx, goes to
        // the error branch.
        when (response.status.value) {
            200 -> return response.body()
            else -> {
                // An empty error body gives a null response. A body that is not valid error JSON
                // makes readValue throw its own exception instead of this one.
                throw DxBxResponseException(
                    statusCode = response.status.value,
                    response = response.bodyAsText().takeIf { it.isNotEmpty() }
                        ?.let { objectMapper.readValue(it, DxBxErrorResponse::class.java) }
                )
            }
        }
    }

    /**
     * There is no return value: returning normally means the receipt is returned, and every
     * failure is thrown.
     */
    suspend fun returnReceipt(
        apiKey: String?,
        receiptIdentity: String?
    ) {
        val client = webClientUtils.createWebClient(getDxBxRequestTimeoutMs())

        val response = try {
            client.prepareRequest("${getOverriddenDxBxURI()}$DXBX_API_PATH/receipts/$receiptIdentity/return") {
                // This PUT sends only headers and no body.
                method = HttpMethod.Put
                header("Content-Type", "application/json")
                header("X-Dxbx-Api-Key", apiKey)
                header("X-Dxbx-System-Code", "LANTERIX")
                header("X-Dxbx-System-Version", "1.0")
                header("X-Dxbx-App-Name", "DxBxWriteOff")
                header("X-Dxbx-App-Version", deviceInformationService.appVersion + " (" + deviceInformationService.buildVersion + ")")
                header("X-Dxbx-Device-Name", applicationState.terminalId)
                header("X-Dxbx-Payload", "")
            }.execute()
        } catch (e: Exception) {
            log.error("check error returnReceipt " + e)
            throw DxBxConnectionException()
        }

        when (response.status.value) {
            200 -> {
                return
            }
            else -> {
                // The error body is parsed once, so the same result serves both the code check and
                // the exception thrown below.
                val dxBxErrorResponse = response.bodyAsText().takeIf { it.isNotEmpty() }
                    ?.let { objectMapper.readValue(it, DxBxErrorResponse::class.java) }

                // A receipt that has already been returned counts as success
                if (dxBxErrorResponse?.code == "RECEIPT_RETURN_EXISTS") {
                    return
                } else {
                    // Any other code, or a missing body, is reported with the original status.
                    throw DxBxResponseException(
                        statusCode = response.status.value,
                        response = dxBxErrorResponse
                    )
                }
            }
        }
    }
}
