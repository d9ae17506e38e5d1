/*
 * Builds Ktor HTTP clients on the CIO engine, with JSON as the default content type, Jackson
 * conversion through the injected ObjectMapper, a caller-chosen timeout and logging of failed
 * responses. Each call to createWebClient returns a new client; nothing is cached between calls.
 */
package ru.lanterix.terminal.client

import com.fasterxml.jackson.databind.ObjectMapper

import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.jackson.JacksonConverter

import org.springframework.stereotype.Service

import ru.lanterix.terminal.client.ktor.SavedCallWithLogging
import ru.lanterix.terminal.client.ktor.logging

@Service
class WebClientUtils(
  val applicationState: ApplicationState,
  val objectMapper: ObjectMapper
) {

  /**
   * requestTime is in milliseconds and bounds the whole request; 5000 fails any call not finished
   * within five seconds.
   */
  fun createWebClient(requestTime: Long) = HttpClient(CIO) {

    defaultRequest {
      contentType(ContentType.Application.Json)
    }

    HttpResponseValidator {
      // An exception raised while handling a response is handed to logging together with its
      // request and the current time.
      handleResponseExceptionWithRequest { exception, request ->
        request.logging(System.currentTimeMillis(), exception)
      }
    }

    install(SavedCallWithLogging)

    install(HttpTimeout) {
      requestTimeoutMillis = requestTime
    }

    install(ContentNegotiation) {
      register(ContentType.Application.Json, JacksonConverter(objectMapper, false))
    }
  }
}
