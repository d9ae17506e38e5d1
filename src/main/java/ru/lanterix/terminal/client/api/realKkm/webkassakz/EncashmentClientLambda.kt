/*
 * Posts an encashment to the money-placement endpoint with a given token and turns the reply into
 * a Reactor Mono of an encashment result. The class is a function object that takes the
 * HttpClient. invoke blocks the calling thread with runBlocking while the request runs on the
 * driver's dispatcher. The decoded body then passes through the driver's error check, the result
 * mapper and the driver's encashment error handler, in that order.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.path

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.realKkm.driver.result.KkmDriverEncashmentResult
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverEncashment
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverUser
import ru.lanterix.terminal.client.api.realKkm.webkassakz.request.WebkassaKZRootRequest
import ru.lanterix.terminal.client.api.realKkm.webkassakz.response.MoneyOperationWebkassaKZResponse
import ru.lanterix.terminal.client.api.realKkm.webkassakz.response.WebkassaKZRootResponse

// Sends the encashment with the given token on the driver's dispatcher and maps the reply to a result
internal class EncashmentClientLambda(
    private val driver: WebkassaKZKkmDriver,
    private val token: String,
    private val encashment: KkmDriverEncashment,
    private val user: KkmDriverUser,
) : (io.ktor.client.HttpClient) -> Mono<out KkmDriverEncashmentResult> {

    /**
     * The caller waits here until the HTTP call and body decoding finish, so the returned Mono
     * wraps a response that has already arrived.
     */
    override operator fun invoke(httpClient: HttpClient): Mono<out KkmDriverEncashmentResult> = runBlocking {
        withContext(driver.defaultDispatcher) {
            val httpResponse = httpClient.post {
                url {
                    path("/api/MoneyPlacement")
                }
                setBody(
                    WebkassaKZRootRequest(
                        token,
                        encashment.request(driver.uniqueNumber)
                    )
                )
            }

            // The body is decoded eagerly, so a decoding failure is thrown out of invoke and never
            // reaches onErrorResume.
            Mono.just(httpResponse.call.body<WebkassaKZRootResponse<MoneyOperationWebkassaKZResponse>>())
                .flatMap { res -> driver.checkErrors(res) }
                .map(EncashmentResultMapper)
                .onErrorResume(driver.EncashmentErrorHandler(user, encashment))
        }
    }

}
