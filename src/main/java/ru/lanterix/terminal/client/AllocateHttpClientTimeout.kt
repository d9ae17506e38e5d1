/*
 * Gives the HTTP client a request timeout of 60_000 ms, which is one minute per request.
 */
package ru.lanterix.terminal.client

import io.ktor.client.plugins.HttpTimeout

internal object AllocateHttpClientTimeout : (HttpTimeout.HttpTimeoutCapabilityConfiguration) -> Unit {

    override fun invoke(timeout: HttpTimeout.HttpTimeoutCapabilityConfiguration) {
        timeout.requestTimeoutMillis = 60_000
    }
}
