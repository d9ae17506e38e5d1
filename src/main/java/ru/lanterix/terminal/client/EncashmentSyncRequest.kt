/*
 * Posts an encashment as JSON to the backoffice and returns the encashment decoded from the reply,
 * not the one that was sent.
 */
package ru.lanterix.terminal.client

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import ru.lanterix.terminal.common.Encashment

/**
 * use closes the passed client when the block ends, on success or failure, so each call needs a
 * client of its own.
 */
suspend fun syncEncashmentRequest(
    httpClient: HttpClient,
    url: String,
    service: BackofficeWebClientService,
    encashment: Encashment
): Encashment = httpClient.use { client ->
    val response = client.post("$url/syncEncashment") {
        contentType(ContentType.Application.Json)
        setBody(encashment)
    }

    // The body is read as raw bytes and parsed by the service's object mapper.
    service.objectMapper.readValue(response.call.body<ByteArray>(), Encashment::class.java)
}
