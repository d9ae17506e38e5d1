/*
 * Fetches the backoffice table hashes with a fresh internal client and decodes them into
 * TableHashResponse. The scope argument is not used.
 */
package ru.lanterix.terminal.client

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import kotlinx.coroutines.CoroutineScope
import ru.lanterix.terminal.common.TableHashResponse

class HashesFetch(
    private val service: BackofficeWebClientService,
) : suspend (CoroutineScope) -> TableHashResponse {
    override suspend operator fun invoke(scope: CoroutineScope): TableHashResponse {
        // Each call gets its own client, which use closes after the GET, so it must not be reused.
        val client: HttpClient = service.internalWebClient()
        val baseUrl: String = service.applicationState.backofficeUrl()!!
        // The response body is already saved, so it stays readable after the client is closed.
        val response = client.use {
            it.get("$baseUrl/hashes")
        }
        val bytes = response.body<ByteArray>()
        // The raw bytes are decoded by the service's objectMapper, not by the client's own
        // converters.
        return service.objectMapper.readValue(bytes, TableHashResponse::class.java)
    }
}
