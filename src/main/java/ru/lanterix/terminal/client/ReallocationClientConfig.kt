/*
 * Configures the CIO client used for reallocation calls. It installs logging, success checks, the
 * service's validator, headers, timeout, converters and a cookie store that keeps server cookies.
 */
package ru.lanterix.terminal.client

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.cio.CIOEngineConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.cookies.AcceptAllCookiesStorage
import io.ktor.client.plugins.cookies.HttpCookies
import ru.lanterix.terminal.client.ktor.SavedCallWithLogging

class ReallocationClientConfig(
    private val service: BackofficeWebClientService,
) : (HttpClientConfig<CIOEngineConfig>) -> Unit {
    override operator fun invoke(config: HttpClientConfig<CIOEngineConfig>) {
        config.install(SavedCallWithLogging)
        // With expectSuccess set, non-2xx responses throw before they reach the caller.
        config.expectSuccess = true
        // with(service) brings the service's extension functions into scope for this config.
        with(service) { config.setHttpResponseValidator("reallocation") }
        with(service) { config.setDefaultHeaders() }
        config.install(HttpTimeout, RequestTimeoutConfig)
        with(service) { config.registerConverters() }
        // Unlike CookieStorageConfig, the cookies servers set are stored and sent back.
        config.install(HttpCookies) {
            storage = AcceptAllCookiesStorage()
        }
    }
}
