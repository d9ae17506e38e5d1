/*
 * Drives a Webkassa cash-register account over HTTP for encashment, receipts and X and Z reports,
 * each returned as a deferred Mono. Every operation first gets a session token through withToken,
 * which reuses the cached token or logs in first; receipts and reports are handed to handler
 * objects that receive this driver. checkErrors turns a response into its data or a
 * WebkassaKZException, and checkException clears the token and retries through a fresh login when
 * the error code is 2. Requests run inside runBlocking on a single-parallelism IO dispatcher, and
 * each request builds a new Ktor client.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz

import com.fasterxml.jackson.databind.ObjectMapper

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.serialization.jackson.JacksonConverter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import org.slf4j.LoggerFactory

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.realKkm.driver.EncashmentKkmDriver
import ru.lanterix.terminal.client.api.realKkm.driver.ReceiptKkmDriver
import ru.lanterix.terminal.client.api.realKkm.driver.ReportKkmDriver
import ru.lanterix.terminal.client.api.realKkm.driver.result.KkmDriverEncashmentResult
import ru.lanterix.terminal.client.api.realKkm.driver.result.KkmDriverReceiptResult
import ru.lanterix.terminal.client.api.realKkm.driver.result.KkmDriverReportResult
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverEncashment
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverReceipt
import ru.lanterix.terminal.client.api.realKkm.payload.KkmDriverUser
import ru.lanterix.terminal.client.api.realKkm.webkassakz.request.WebkassaKZRootRequest
import ru.lanterix.terminal.client.api.realKkm.webkassakz.response.ErrorWebkassaKZRootResponse
import ru.lanterix.terminal.client.api.realKkm.webkassakz.response.MoneyOperationWebkassaKZResponse
import ru.lanterix.terminal.client.api.realKkm.webkassakz.response.WebkassaKZRootResponse

class WebkassaKZKkmDriver(
    internal val uniqueNumber: String,
    internal val login: String,
    internal val password: String,
    internal val objectMapper: ObjectMapper,
) : EncashmentKkmDriver, ReceiptKkmDriver, ReportKkmDriver {

    /**
     * Cached session token; null makes the next operation log in first, and checkException resets
     * it to null on error code 2.
     */
    internal var token: String? = null

    /**
     * Deferred, so the token is read when the Mono is subscribed rather than when the method is
     * called; the data of a successful response is reduced to its sum.
     */
    override fun encashment(user: KkmDriverUser, encashment: KkmDriverEncashment): Mono<KkmDriverEncashmentResult> = Mono.defer {
        withToken { token ->
            webClient().flatMap { client ->
                runBlocking {
                    withContext(defaultDispatcher) {
                        val response = client.post {
                            url {
                                path("/api/MoneyOperation")
                            }
                            contentType(ContentType.Application.Json)
                            // The request pairs the token with a payload built from this driver's
                            // uniqueNumber.
                            setBody(WebkassaKZRootRequest(token, encashment.request(uniqueNumber)))
                        }.body<WebkassaKZRootResponse<MoneyOperationWebkassaKZResponse>>()
                        Mono.just(response)
                            .flatMap { res -> checkErrors(res) }
                            .map { result -> KkmDriverEncashmentResult(sum = result.sum) }
                            .onErrorResume { ex ->
                                checkException(ex, this@WebkassaKZKkmDriver.encashment(user, encashment))
                            }
                    }
                }
            }
        }
    }

    override fun receipt(user: KkmDriverUser, receipt: KkmDriverReceipt, customerContactValue: String?): Mono<KkmDriverReceiptResult> = Mono.defer {
        withToken { token ->
            ReceiptWithToken(this, receipt, customerContactValue, user)(token)
        }
    }

    override fun xReport(): Mono<KkmDriverReportResult> = Mono.defer {
        withToken { token ->
            XReportTokenHandler(this)(token)
        }
    }

    override fun zReport(user: KkmDriverUser): Mono<KkmDriverReportResult> = Mono.defer {
        withToken { token ->
            ZReportTokenHandler(this, user)(token)
        }
    }

    /**
     * With a cached token the body runs at once; otherwise login obtains a token and passes it to
     * the body.
     */
    private fun <T> withToken(body: (token: String) -> Mono<T>): Mono<T> {
        return this.token?.let { token -> body(token) } ?: login(body)
    }

    private fun <T> login(block: (String) -> Mono<T>): Mono<T> {
        return webClient().flatMap { client ->
            runBlocking {
                loginAndRun(client, block)
            }
        }
    }

    /**
     * A non-null data field is emitted as is; otherwise only the first error becomes the failure,
     * so with errors 1 and 7 the exception carries code 1. Null errors make !! throw, and an empty
     * list makes first() throw.
     */
    internal fun <T> checkErrors(response: WebkassaKZRootResponse<T>): Mono<T> {
        return response.data?.let { body ->
            Mono.just(body)
        } ?: run {
            val firstError: ErrorWebkassaKZRootResponse = response.errors!!.first()
            val exception = WebkassaKZException(code = firstError.code, text = firstError.text)
            Mono.error(exception)
        }
    }

    /**
     * Only a WebkassaKZException found as the cause of the given throwable is inspected; any other
     * throwable is passed on unchanged.
     */
    internal fun <T> checkException(exception: Throwable, retryMono: Mono<T>): Mono<T> {
        return when (val cause = exception.cause) {
            is WebkassaKZException -> {
                when (cause.code) {
                    // Error code 2: drop the token, log in again and retry
                    2 -> {
                        token = null
                        login {
                            // The token that login supplies is ignored here, because the retry
                            // Mono fetches its own through withToken.
                            retryMono
                        }
                    }
                    else -> {
                        Mono.error(exception)
                    }
                }
            }
            else -> Mono.error(exception)
        }
    }

    companion object {
        private val logger = LoggerFactory.getLogger("WebkassaKZKkmDriver")

        const val apiKeyDefault = "YOUR_API_KEY"
        const val hostNameDefault = "devkkm.webkassa.kz"

        /**
         * Forwards Ktor client log lines to the slf4j logger at info level.
         */
        internal val loggerClient = object : Logger {
            override fun log(message: String) {
                logger.info(message)
            }
        }
    }

    /**
     * A parallelism limit of 1 lets only one block scheduled by this driver run on the view at a
     * time.
     */
    internal val defaultDispatcher = Dispatchers.IO.limitedParallelism(1)

    internal fun webClient(): Mono<HttpClient> {
        val connectTimeout = 5000L
        val requestTimeout = 30000L
        // Timeouts are in milliseconds, 5 s to connect and 30 s per request; WebClientConfig also
        // receives this driver.
        val webClientValue = HttpClient(CIO, WebClientConfig(connectTimeout, requestTimeout, this))
        return Mono.just(webClientValue)
    }
}
