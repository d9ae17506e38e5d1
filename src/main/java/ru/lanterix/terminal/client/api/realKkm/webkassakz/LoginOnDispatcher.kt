/*
 * Runs the driver's loginRequest with the client and token-consuming block on defaultDispatcher,
 * suspending the caller until its nullable result returns.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz

import io.ktor.client.HttpClient
import kotlinx.coroutines.withContext
import reactor.core.publisher.Mono

suspend fun <T> WebkassaKZKkmDriver.loginOnDispatcher(
    httpClient: HttpClient,
    block: (token: String) -> Mono<T>
): T? =
    withContext(defaultDispatcher) {
        loginRequest(
            httpClient,
            block,
        )
    }
