/*
 * Configures a CIO-based Ktor client for backoffice calls with a logging plugin, the service's
 * response validator and default headers, a Basic Authorization header on every request, a
 * 60-second request timeout and Jackson conversion through the service's ObjectMapper.
 */
package ru.lanterix.terminal.client

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.cio.CIOEngineConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.headers
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.serialization.jackson.JacksonConverter
import ru.lanterix.terminal.client.ktor.SavedCallWithLogging

class WebClientBasicAuthConfig(
    private val service: BackofficeWebClientService,
    private val loggerSource: String,
    private val encodedCredentials: String
) : (HttpClientConfig<CIOEngineConfig>) -> Unit {
    override fun invoke(config: HttpClientConfig<CIOEngineConfig>) {
        config.install(SavedCallWithLogging)
        // With expectSuccess, responses outside 2xx make the call throw instead of returning a
        // body.
        config.expectSuccess = true

        // Both helpers are extensions declared in the service, so with brings them into scope.
        with(service) { config.setHttpResponseValidator(loggerSource) }
        with(service) { config.setDefaultHeaders() }

        config.defaultRequest {
            headers {
                append(HttpHeaders.Authorization, "Basic $encodedCredentials")
            }
        }

        config.install(HttpTimeout) {
            requestTimeoutMillis = 60000L
        }
        config.install(ContentNegotiation) {
            register(
                ContentType.Application.Json,
                JacksonConverter(service.objectMapper, false)
            )
            // Bodies sent as text/plain are also handled as JSON with the same mapper.
            register(
                ContentType.Text.Plain,
                JacksonConverter(service.objectMapper, false)
            )
        }
    }
}
