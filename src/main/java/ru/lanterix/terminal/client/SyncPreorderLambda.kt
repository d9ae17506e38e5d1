/*
 * Wraps a preorder sync as a function of an HTTP client: syncPreorderRequest runs on the IO
 * dispatcher inside a Mono, and the client is closed afterwards. The Mono emits true only when
 * every returned entry's status is OK or CUSTOMERS_CANCELLED.
 */
package ru.lanterix.terminal.client

import io.ktor.client.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactor.mono
import reactor.core.publisher.Mono
import ru.lanterix.terminal.orders.Preorder

internal class SyncPreorderLambda(
    private val service: BackofficeWebClientService,
    private val preorder: Preorder
) : (HttpClient) -> Mono<out Boolean> {
    override fun invoke(client: HttpClient): Mono<out Boolean> {
        val backofficeUrl = service.applicationState.backofficeUrl()!!

        return mono(Dispatchers.IO) {
            client.use { client ->
                val response: List<Array<Any>> = syncPreorderRequest(client, backofficeUrl, preorder)

                return@use response
            }.none { orderInfo ->
                val result = orderInfo[1].toString()

                // Index 1 of each entry holds the status, and an empty response gives true because
                // none() holds for an empty list.
                result != "OK" && result != "CUSTOMERS_CANCELLED"
            }
        }
    }
}
