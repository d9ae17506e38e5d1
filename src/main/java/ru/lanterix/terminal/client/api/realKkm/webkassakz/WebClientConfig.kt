/*
 * Configures a CIO-based Ktor HTTP client for the Webkassa KZ driver: an instance is passed as the
 * client's configuration block, and invoke sets per-request defaults, full logging, timeouts and
 * Jackson JSON conversion. Timeouts come from the constructor, while the logger and object mapper
 * come from the driver, so client JSON follows the driver's serialization settings.
 */
package ru.lanterix.terminal.client.api.realKkm.webkassakz

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.cio.CIOEngineConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.headers
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.takeFrom
import io.ktor.serialization.jackson.JacksonConverter

internal class WebClientConfig(
    private val connectTimeout:Long,
    private val readTimeout: Long,
    private val driver: WebkassaKZKkmDriver
):(HttpClientConfig<CIOEngineConfig>) -> Unit{
    override fun invoke(config: HttpClientConfig<CIOEngineConfig>) {
        config.defaultRequest {
            // Each request starts from WebkassaKZDefaultUrl, so callers set only a path.
            url { takeFrom(WebkassaKZDefaultUrl) }
            headers {
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                append("X-API-KEY", "YOUR_API_KEY")
            }
        }
        config.Logging{
            logger = WebkassaKZKkmDriver.loggerClient
            // ALL logs request and response headers and bodies.
            level = LogLevel.ALL
        }
        config.install(HttpTimeout){
            connectTimeoutMillis = connectTimeout
            // readTimeout bounds the whole request, not only the wait for data.
            requestTimeoutMillis = readTimeout
        }
        config.install(ContentNegotiation) {
            register(ContentType.Application.Json, JacksonConverter(driver.objectMapper, true))
        }
    }

}
