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
        // Non-2xx responses throw instead of returning.
        config.expectSuccess = true
        service.setHttpResponseValidator(config, "reallocation")
        service.setDefaultHeaders(config)
        config.install(HttpTimeout, RequestTimeoutConfig)
        service.registerConverters(config)
        // Cookies set by the server are kept and sent back on later requests from this client.
        config.install(HttpCookies) {
            storage = AcceptAllCookiesStorage()
        }
    }
}
