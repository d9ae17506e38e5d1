/*
 * Posts a receipt to the /api/Check endpoint once a token is known and turns the reply into a Mono
 * of the receipt result. An instance is a token-to-Mono function. It takes the driver's web client
 * and sends a root request that pairs the token with a receipt body. That body is built from the
 * driver's uniqueNumber and the customer contact. Failures raised by checkErrors go to
 * checkException, together with a new driver.receipt call for the same user, receipt and contact.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.path
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.realKkm.driver.result.KkmDriverReceiptResult
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverReceipt
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverUser
import ru.lanterix.terminal.client.api.realKkm.webkassakz.request.WebkassaKZRootRequest
import ru.lanterix.terminal.client.api.realKkm.webkassakz.response.WebkassaKZRootResponse

class ReceiptWithToken(
    private val driver: WebkassaKZKkmDriver,
    private val receipt: KkmDriverReceipt,
    private val customerContactValue: String?,
    private val user: KkmDriverUser,
) : Function1<String, Mono<KkmDriverReceiptResult>> {
    override fun invoke(token: String): Mono<KkmDriverReceiptResult> =
        driver.webClient()
            .flatMap { httpClient ->
                runBlocking {
                    withContext(driver.defaultDispatcher) {
                        val httpResponse = httpClient.post {
                            url {
                                path("/api/Check")
                            }
                            // The token goes inside the request body next to the receipt payload,
                            // not in a header.
                            setBody(
                                WebkassaKZRootRequest(
                                    token,
                                    receipt.request(driver.uniqueNumber, customerContactValue)
                                )
                            )
                        }
                        // The payload is decoded as a generic map, so fields are read by key
                        // below.
                        val result: WebkassaKZRootResponse<Map<String, Any?>> =
                            httpResponse.call.body()
                        // checkErrors decides failure from the response body; of the decoded check
                        // only its number in the shift is carried on.
                        Mono.just(result)
                            .flatMap(driver::checkErrors)
                            .map { KkmDriverReceiptResult(true, (it["CheckOrderNumber"] as? Number)?.toInt()) }
                            .onErrorResume {
                                // On failure the receipt is sent again through the driver
                                driver.checkException(
                                    it,
                                    driver.receipt(
                                        user,
                                        receipt,
                                        customerContactValue,
                                    ),
                                )
                            }
                    }
                }
            }
}
