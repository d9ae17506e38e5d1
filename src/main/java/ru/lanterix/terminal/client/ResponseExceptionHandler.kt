/*
 * Turns a failed backoffice HTTP request into the exceptions callers expect. The request is first
 * logged with the current time. A refused connection becomes ServerIsNotAvailable, HTTP 401
 * becomes UnknownLayerException, and other client errors are decoded from a CommonServerError
 * body. Anything else is logged and rethrown.
 */
package ru.lanterix.terminal.client

import com.fasterxml.jackson.module.kotlin.readValue
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.HttpRequest
import io.ktor.http.HttpStatusCode
import java.net.ConnectException
import ru.lanterix.slf4j.error
import ru.lanterix.terminal.client.api.errors.CommonServerError
import ru.lanterix.terminal.client.ktor.logging

/**
 * Обрабатывает исключительную ситуацию HTTP-запроса. Приводит к общепринятым исключениям или пробрасывает
 * исходную ошибку.
 */
internal class ResponseExceptionHandler(
    private val service: BackofficeWebClientService,
    private val loggerSource: String
) {

    /**
     * Never returns normally, because every branch throws, so a call always ends the caller's flow
     * with an exception.
     */
    suspend operator fun invoke(e: Throwable, request: HttpRequest) {
        request.logging(System.currentTimeMillis(), e)
        when (e) {
            is ConnectException -> throw ServerIsNotAvailable()

            is ClientRequestException -> {
                // Only 401 is special-cased; 403, 404 and other 4xx statuses go through body
                // decoding below.
                if (e.response.status == HttpStatusCode.Unauthorized) {
                    throw UnknownLayerException()
                } else {
                    // Если тело ответа не удалось прочитать или разобрать, пробрасывается исходная ошибка
                    val error = try {
                        service.objectMapper.readValue<CommonServerError>(e.response.call.body<ByteArray>())
                    } catch (ignored: Exception) {
                        throw e
                    }
                    throw error.toCommonException(loggerSource)
                }
            }

            else -> {
                service.log.error(e)
                throw e
            }
        }
    }

}
