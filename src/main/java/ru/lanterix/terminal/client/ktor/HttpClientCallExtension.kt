/*
 * Logs a Ktor client call through SLF4J: the request line, headers and text body, then the
 * response status, headers, body and elapsed seconds. Every entry of one call carries the same
 * millisecond tag, so request and response lines can be matched. A request can also be logged
 * together with a failure.
 */
package ru.lanterix.terminal.client.ktor

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.content.TextContent
import org.slf4j.LoggerFactory
import java.net.ConnectException

private val logger = LoggerFactory.getLogger("HttpClientCallExtension")

suspend fun HttpClientCall.logging() {
    // This tag only pairs the log lines; the duration comes from the response's own timestamps.
    val time = System.currentTimeMillis()
    request.logging(time)
    response.logging(time)
}

suspend fun HttpRequest.logging(time: Long, exception: Throwable? = null) {
    val parameters = if (url.parameters.isEmpty()) "" else "?${url.parameters}"
    logger.info("[{} req] {} {} [{}]",
        time,
        method.value,
        "${url}${parameters}",
        headers.entries().joinToString(", ") { "${it.key}: [${it.value.joinToString(";")}]" },
    )
    val requestBody = content
    // Only TextContent with a known positive length is printed; a null length counts as zero.
    if ((requestBody.contentLength ?: 0) > 0 && requestBody is TextContent) {
        logger.info("[{} req] {}", time, requestBody.text)
    }
    if (exception != null) {
        // A ClientRequestException logs its attached response, a ConnectException gets one line,
        // and any other throwable gets its full stack trace.
        if (exception is ClientRequestException) {
            exception.response.logging(time)
        } else if (exception is ConnectException) {
            logger.error("[${time} err] Request processing error. java.net.ConnectException: ${exception.message}.")
        } else {
            logger.error("[${time} err] Request processing error:" + "\n" + exception.stackTraceToString())
        }
    }
}

suspend fun HttpResponse.logging(time: Long) {
    logger.info("[{} resp] {} [{}]",
        time,
        status,
        headers.entries().joinToString(", ") { "${it.key}: [${it.value.joinToString(";")}]" },
    )
    // If the body cannot be read, an empty string is used, which skips the body line.
    val responseBody = try {
        bodyAsText()
    } catch (e: Exception) {
        logger.error("Error logging response.bodyAsText()")
        ""
    }
    if (responseBody.isNotEmpty()) {
        logger.info("[{} resp] {}", time, responseBody)
    }

    // The difference is in milliseconds, so 1500 ms logs as 1.5s.
    logger.info("[{} time] {}s.", time, (responseTime.timestamp - requestTime.timestamp) / 1000.0)
}
