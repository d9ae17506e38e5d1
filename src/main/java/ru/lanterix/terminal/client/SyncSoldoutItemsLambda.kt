/*
 * Posts a soldout list's id, table scheme id and stop-list dishes as JSON to the backoffice
 * syncSoldoutItems endpoint, then parses the reply into a SoldoutListSyncResponse. The work runs
 * as a Mono on the IO dispatcher, and the given client is closed when the call ends, so it can't
 * serve a second invocation.
 */
package ru.lanterix.terminal.client

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactor.mono
import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.SoldoutList
import ru.lanterix.terminal.common.SoldoutListSyncRequest
import ru.lanterix.terminal.common.SoldoutListSyncResponse

internal class SyncSoldoutItemsLambda(
    private val service: BackofficeWebClientService,
    private val soldoutList: SoldoutList
) : (HttpClient) -> Mono<out SoldoutListSyncResponse> {
    override fun invoke(client: HttpClient): Mono<out SoldoutListSyncResponse> {
        // The URL is read when invoke is called, so with no URL set the !! throws right there,
        // before any Mono exists.
        val backofficeUrl = service.applicationState.backofficeUrl()!!

        return mono(Dispatchers.IO) {
            client.use { client ->
                val response = client.post {
                    url("$backofficeUrl/syncSoldoutItems")

                    setBody(
                        SoldoutListSyncRequest(
                            soldoutList.id,
                            soldoutList.tableSchemeId,
                            soldoutList.stopListDishes
                        )
                    )
                    contentType(ContentType.Application.Json)
                }

                // The body is read as raw bytes and decoded with the service's objectMapper, not
                // with ktor's own body conversion.
                return@use service.objectMapper.readValue(
                    response.body<ByteArray>(),
                    SoldoutListSyncResponse::class.java
                )
            }
        }
    }
}
