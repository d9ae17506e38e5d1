/*
 * Sends a Mattermost message with one attached file through the v4 REST API. postMessage buffers
 * the file, uploads it to the message's channel, then posts the message with the returned file
 * ids. Each response goes through checked, which throws IOException on any non-success status. One
 * HttpClient holds the base URL and bearer token until close.
 */
package ru.lanterix.terminal.client.mattermost

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import ru.lanterix.terminal.client.mattermost.model.Message
import ru.lanterix.terminal.client.mattermost.model.UploadFileResult
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.io.OutputStream

/**
 * Mattermost API v4 client: uploads a file to the message's channel, then posts the message with it.
 */
class MattermostClient(url: String, token: String) : Closeable {

    private val client = HttpClient {
        install(ContentNegotiation) {
            json(Json { ignoreUnknownKeys = true })
        }
        defaultRequest {
            // trimEnd leaves exactly one slash before api/v4/, so relative paths such as "files"
            // and "posts" resolve under it whether or not url ended with a slash.
            url("${url.trimEnd('/')}/api/v4/")
            bearerAuth(token)
        }
    }

    /**
     * [block] writes the file's content.
     */
    suspend fun postMessage(message: Message, filename: String, block: (OutputStream) -> Unit) {
        // The whole file is held in memory, and block runs to completion before any request is
        // sent.
        val content = ByteArrayOutputStream().also(block).toByteArray()
        val upload: UploadFileResult = client.submitFormWithBinaryData(
            url = "files",
            formData = formData {
                append("channel_id", message.channelId)
                append("files", content, Headers.build {
                    append(HttpHeaders.ContentDisposition, "filename=\"$filename\"")
                })
            }
        ).checked().body()
        // Runs only after the upload succeeded, because checked throws first. The message's
        // fileIds are replaced by the ids the upload returned.
        client.post("posts") {
            contentType(ContentType.Application.Json)
            setBody(message.copy(fileIds = upload.fileInfos.map { it.id }))
        }.checked()
    }

    /**
     * The thrown message carries the request URL, the status and the response body.
     */
    private suspend fun HttpResponse.checked(): HttpResponse =
        if (status.isSuccess()) this else throw IOException("Mattermost ${call.request.url}: $status ${bodyAsText()}")

    override fun close() {
        client.close()
    }
}
