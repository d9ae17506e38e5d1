/*
 * Talks to a kitchen display device over HTTP with JSON bodies and exposes each call as a Reactor
 * Mono. Each public operation builds a new Ktor CIO client for the device address through
 * webClient, sends one request, and closes the client when `use` ends. Failed calls become
 * exceptions in the response validator: a 400 becomes KitchenDisplayDeviceErrorException and a
 * refused connection becomes KitchenDisplayIsNotAvailableException. Write calls return their own
 * input, not the device response, so their Mono only signals success or failure.
 */
package ru.lanterix.terminal.client.api.kds

import com.fasterxml.jackson.databind.ObjectMapper
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.serialization.jackson.jackson
import io.ktor.util.logging.error
import java.net.ConnectException
import java.time.OffsetDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.reactor.mono
import org.slf4j.LoggerFactory
import org.springframework.stereotype.Service
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.FindDeviceResponse
import ru.lanterix.terminal.client.api.FindDeviceType
import ru.lanterix.terminal.client.database.CancellationReasonDocument
import ru.lanterix.terminal.client.database.CookingPlaceDocument
import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.client.database.toKitchenOrderItem
import ru.lanterix.terminal.client.ktor.SavedCallWithLogging
import ru.lanterix.terminal.client.ktor.logging
import ru.lanterix.terminal.common.DeviceAddress
import ru.lanterix.terminal.common.KitchenDeviceType
import ru.lanterix.terminal.common.KitchenDisplayDeviceItem
import ru.lanterix.terminal.common.KitchenDisplayRequest
import ru.lanterix.terminal.common.TicketDeviceDescription

@Service
class KitchenDisplayWebClientService(val objectMapper: ObjectMapper) : KitchenDisplayService {
    private val logger = LoggerFactory.getLogger("KitchenDisplayWebClientService")

    /**
     * Fetches /deviceInfo through deviceInfo and tags the result as a kitchen display, so device
     * discovery can tell it apart from other kinds of device; any request or parsing error passes
     * through as the Mono's error.
     */
    override fun findByIpAddress(deviceAddress: DeviceAddress): Mono<FindDeviceResponse> =
        deviceInfo(deviceAddress).map {
            FindDeviceResponse(
                FindDeviceType.KITCHEN_DISPLAY,
                it
            )
        }

    /**
     * Sends one group of order items to the device's /prepare endpoint for a single cooking place;
     * the device response body is never read.
     */
    override fun printToKitchen(
        kdsDocument: KitchenDisplayDocument,
        cookingPlaceDocument: CookingPlaceDocument,
        tableOrderDocument: TableOrderDocument,
        orderItemDocuments: List<OrderItemDocument>,
        orderItemsGroupComment: String?
    ): Mono<List<OrderItemDocument>> = mono {
        // A document without a device address throws NullPointerException here, and `mono` turns
        // it into an error signal before any request is made.
        webClient(kdsDocument.deviceAddress!!).use { webClient ->
            webClient
                .post {
                    url("/prepare")
                    // openTime reads createTime in the JVM's default zone, so 12:00 on a UTC+3
                    // host is sent as 12:00+03:00. A missing waiter name is sent as an empty
                    // string.
                    setBody(
                        KitchenDisplayPrepareRequest(
                            tableOrderGUID = tableOrderDocument.id,
                            cookingPlaceDocId = cookingPlaceDocument.id.toString(),
                            cookingPlaceName = cookingPlaceDocument.name,
                            identifierForClient = tableOrderDocument.number,
                            waiterName = tableOrderDocument.waiterUser.getFullNameString() ?: "",
                            tableName = tableOrderDocument.tableName,
                            floorName = tableOrderDocument.floorName,
                            requestTime = OffsetDateTime.now().toString(),
                            openTime = tableOrderDocument
                                .createTime
                                .atZone(ZoneOffset.systemDefault())
                                .toOffsetDateTime()
                                .toString(),
                            orderItems = orderItemDocuments.map { orderItemDocument ->
                                orderItemDocument.toKitchenOrderItem(cookingPlaceDocument.id)
                            },
                            comment = orderItemsGroupComment
                        )
                    )
                }

            // Reached only after the POST returned 2xx, because expectSuccess makes other statuses
            // throw. The caller's list is handed back unchanged as confirmation.
            orderItemDocuments
        }
    }

    /**
     * Polls the device for items it has cooked or cancelled. The JSON body is deserialized by the
     * ContentNegotiation Jackson converter installed in webClient.
     */
    override fun cookedOrCancelled(kds: KitchenDisplayDocument): Mono<KitchenDisplayCookedOrCancelledRequest> = mono {
        webClient(kds.deviceAddress!!).use { webClient ->
            webClient
                .get {
                    url("/cookedOrCancelled")
                }.body<KitchenDisplayCookedOrCancelledRequest>()
        }
    }

    /**
     * Tells the device which cooked or cancelled items the terminal has taken in. After a
     * successful POST the same list is returned so the caller can continue with it.
     */
    override fun acknowledge(
        kds: KitchenDisplayDocument,
        kdsOrders: List<CookedOrCancelledItem>
    ): Mono<List<CookedOrCancelledItem>> = mono {
        webClient(kds.deviceAddress!!).use { webClient ->
            webClient
                .post {
                    url("/acknowledge")
                    // The explicit type argument fixes the type the content converter serializes.
                    setBody<KitchenDisplayAcknowledgeRequest>(KitchenDisplayAcknowledgeRequest(orderItems = kdsOrders))
                }

            kdsOrders
        }
    }

    /**
     * Any 2xx answer counts as alive. The address is returned so callers that ping several devices
     * can tell which one replied.
     */
    override fun ping(deviceAddress: DeviceAddress) = mono {
        webClient(deviceAddress).use { webClient ->
            webClient
                .get {
                    url("/ping")
                }

            deviceAddress
        }
    }

    /**
     * Posts a cancellation of order items to /cancel and emits the same KitchenDisplayDocument on
     * success.
     */
    override fun cancelToKitchen(
        kds: KitchenDisplayDocument,
        orderItems: List<OrderItemDocument>,
        tableOrderDocument: TableOrderDocument,
        cookingPlace: CookingPlaceDocument,
        cancelComment: String?,
        cancellationReasonDocument: CancellationReasonDocument
    ): Mono<KitchenDisplayDocument> = mono {
        webClient(kds.deviceAddress!!).use { webClient ->
            webClient
                .post {
                    url("/cancel")
                    // withdrawFromStore picks the debit mode: true sends withDebit and false sends
                    // withoutDebit. Unlike /prepare, the waiter name comes from
                    // tableOrderDocument.waiterName.
                    setBody(
                        KitchenDisplayCancelRequest(
                            tableOrderGUID = tableOrderDocument.id,
                            cookingPlaceDocId = cookingPlace.id.toString(),
                            cookingPlaceName = cookingPlace.name,
                            orderItems = orderItems.map {
                                // Each item is converted with the cooking place id, the same way
                                // as in printToKitchen.
                                it.toKitchenOrderItem(cookingPlace.id)
                            },
                            reasonDescription = cancellationReasonDocument.name,
                            type = if (cancellationReasonDocument.withdrawFromStore)
                                CancelRequestType.withDebit
                            else
                                CancelRequestType.withoutDebit,
                            openTime = tableOrderDocument
                                .createTime
                                .atZone(ZoneOffset.systemDefault())
                                .toOffsetDateTime()
                                .toString(),
                            requestTime = OffsetDateTime.now().toString(),
                            identifierForClient = tableOrderDocument.number,
                            waiterName = tableOrderDocument.waiterName ?: "",
                            comment = cancelComment
                        )
                    )
                }
            // Returned only when the device accepted the cancel with a 2xx status.
            kds
        }
    }

    /**
     * Reads the body as plain text and parses it with the injected objectMapper instead of the
     * client's content converter.
     */
    private fun deviceInfo(deviceAddress: DeviceAddress): Mono<KitchenDisplayDeviceItem> = mono {
        webClient(deviceAddress).use { webClient ->
            val body = webClient
                .get {
                    url("/deviceInfo")
                }
                .bodyAsText()

            objectMapper
                .readValue(body, KitchenDisplayRequest::class.java)
                .let {
                    // name and model both come from model, and deviceId and mac both
                    // come from kitchenId. The type is always IOS_APP.
                    KitchenDisplayDeviceItem(
                        name = it.model,
                        model = it.model,
                        deviceAddress = deviceAddress,
                        deviceType = KitchenDeviceType.IOS_APP,
                        deviceDescription = TicketDeviceDescription(it.manufacturer, it.model),
                        deviceId = it.kitchenId,
                        mac = it.kitchenId
                    )
                }
        }
    }

    /**
     * Builds a fresh client on every call. The caller owns it and must close it, as every method
     * here does with `use`.
     */
    private fun webClient(deviceAddress: DeviceAddress): HttpClient {
        return HttpClient(CIO) {
            defaultRequest {
                // Relative paths such as /ping resolve against this base, and every request
                // declares a JSON content type.
                url("http://${deviceAddress.ip}:${deviceAddress.port}")
                contentType(ContentType.Application.Json)
            }

            install(ContentNegotiation.Plugin) {
                // With streamRequestBody false, the whole body is serialized before it is sent.
                jackson(ContentType.Application.Json, streamRequestBody = false)
            }
            // Makes any non-2xx status throw, so the validator below runs and the write methods
            // never return their input after a rejected request.
            expectSuccess = true
            install(SavedCallWithLogging)

            // Maps device failures: 400 carries the device's error text, connection failure means the device is offline
            HttpResponseValidator {
                handleResponseExceptionWithRequest { exception, request ->
                    request.logging(System.currentTimeMillis(), exception)

                    // For 4xx statuses other than 400 nothing is thrown here, so the original
                    // ClientRequestException propagates after logging.
                    if (exception is ClientRequestException) {
                        val exceptionResponse = exception.response

                        if (exceptionResponse.status == HttpStatusCode.BadRequest) {
                            throw KitchenDisplayDeviceErrorException(description = exceptionResponse.bodyAsText())
                        }
                    } else if (exception is ConnectException) {
                        // Replaces a refused connection with a device-offline error that callers
                        // can match on.
                        throw KitchenDisplayIsNotAvailableException()
                    } else {
                        // Any other failure, including 5xx responses, is only logged here and the
                        // original exception still propagates.
                        logger.error(exception)
                    }
                }
            }

            install(HttpTimeout) {
                // A connect attempt gives up after 5 seconds, and the whole request, body
                // included, after 30 seconds.
                connectTimeoutMillis = 5000
                requestTimeoutMillis = 30_000
            }
        }
    }
}
