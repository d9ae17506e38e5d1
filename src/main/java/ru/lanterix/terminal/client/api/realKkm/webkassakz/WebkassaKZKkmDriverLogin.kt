/*
 * Logs in with the driver's login and password, then passes the returned token to a
 * caller-supplied block that builds the next Mono.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.path

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.api.realKkm.webkassakz.request.LoginWebkassaKZRequest
import ru.lanterix.terminal.client.api.realKkm.webkassakz.response.LoginWebkassaKZResponse
import ru.lanterix.terminal.client.api.realKkm.webkassakz.response.WebkassaKZRootResponse

/**
 * The login post runs when this is called, not on subscription. The block runs only if checkErrors
 * lets the response through.
 */
internal suspend fun <T> WebkassaKZKkmDriver.loginAndRun(
    httpClient: HttpClient, block: (token: String) -> Mono<T>
) = Mono.just(httpClient.post {
    url {
        path("/api/Login")
    }
    setBody(
        LoginWebkassaKZRequest(
            login,
            password,
        )
    )
}.call.body<WebkassaKZRootResponse<LoginWebkassaKZResponse>>())
    .flatMap { res -> checkErrors(res) }
    .flatMap {
        // The token is saved on the driver as a side effect, before the block runs.
        token = it.token
        block(it.token)
    }
