/*
 * Sends the terminal hardware description to the backoffice as a JSON PUT on the IO dispatcher and
 * reports success as an empty ResponseEntity with status OK.
 */
package ru.lanterix.terminal.client

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.reactor.mono
import org.springframework.http.HttpStatus
import org.springframework.http.ResponseEntity
import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.TerminalRqRequest

class UpdateTerminalHardwareCall (
    val service: BackofficeWebClientService,
    val terminalRqRequest: TerminalRqRequest?,
): (HttpClient) -> Mono<ResponseEntity<Void>> {
    override fun invoke(client: HttpClient): Mono<ResponseEntity<Void>> {
        // As in the deactivate call, a null URL throws here before the Mono is built.
        val backofficeUrl = service.applicationState.backofficeUrl()!!
        return mono(Dispatchers.IO) {
            // клиент закрывается после выполнения запроса
            client.use {
                it.prepareRequest {
                    url("$backofficeUrl/terminal/hardware")
                    setBody(terminalRqRequest)
                    contentType(ContentType.Application.Json)
                    method = HttpMethod.Put
                }.execute().body<ByteArray>()
                ResponseEntity<Void>(HttpStatus.OK)
            }
        }

    }
}
