package ru.lanterix.terminal.client

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlin.io.use
import ru.lanterix.terminal.common.TerminalDevice
import ru.lanterix.terminal.common.TerminalDeviceActivationResponse

// The client is closed once the response has been read; a null device is sent as an empty body.
internal suspend fun activateDevice(httpClient: HttpClient, url: String, service: BackofficeWebClientService, device: TerminalDevice?): TerminalDeviceActivationResponse =
    httpClient.use {
        val response = it.request("$url/terminal/activateDevice") {
            setBody(device)
            contentType(ContentType.Application.Json)
            method = HttpMethod.Post
        }
        // Decoded from raw bytes with the service's mapper; a decoding failure propagates, and use
        // still closes the client.
        service.objectMapper.readValue(response.body<ByteArray>(), TerminalDeviceActivationResponse::class.java)
    }
