/*
 * Wraps the encashment sync as a lazy Mono that reads the backoffice URL at invoke time, then runs
 * syncEncashmentRequest on the IO dispatcher and emits the encashment it returns.
 */
package ru.lanterix.terminal.client

import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactor.mono
import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.Encashment

class EncashmentSyncCall(
    private val service: BackofficeWebClientService,
    private val encashment: Encashment
) : (HttpClient) -> Mono<out Encashment> {
    override fun invoke(client: HttpClient): Mono<out Encashment> {
        val url = service.applicationState.backofficeUrl()!!
        return mono(Dispatchers.IO) {
            syncEncashmentRequest(client, url, service, encashment)
        }
    }
}
