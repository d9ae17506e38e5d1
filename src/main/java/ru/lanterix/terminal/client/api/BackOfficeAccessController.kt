/*
 * Base for controllers that guard their handlers through the back-office client and turn
 * exceptions into HTTP responses. Subclasses wrap a Mono-producing lambda in activated, allocated
 * or userAuthenticated, each of which passes it unevaluated to the same-named method of
 * backofficeClient. A CommonException is logged and answered with 400 and its map, while
 * UnauthorizedAccessLevel yields 401.
 */
package ru.lanterix.terminal.client.api

import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.springframework.http.HttpStatus
import org.springframework.web.bind.annotation.ExceptionHandler
import org.springframework.web.bind.annotation.ResponseStatus

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.client.api.errors.CommonException

abstract class BackOfficeAccessController(
  protected open val backofficeClient: BackofficeWebClientService
) {

  /**
   * Named after the runtime subclass, not this base class.
   */
  val log: Logger = LoggerFactory.getLogger(this.javaClass.simpleName)

  fun <T> activated(body: () -> Mono<T>): Mono<T> = backofficeClient.activated(body)

  fun <T> allocated(body: () -> Mono<T>): Mono<T> = backofficeClient.allocated(body)

  fun <T> userAuthenticated(body: () -> Mono<T>): Mono<T> = backofficeClient.userAuthenticated(body)

  @ResponseStatus(HttpStatus.BAD_REQUEST, reason = "CommonException")
  @ExceptionHandler(CommonException::class)
  open fun handleCommonException(e: CommonException): Map<String, String> {
    log.error("Handling common exception, atolCode = ${e.reason}, content = ${e.toMap()}\n", e)
    return e.toMap()
  }

  @ResponseStatus(HttpStatus.UNAUTHORIZED)
  @ExceptionHandler(UnauthorizedAccessLevel::class)
  fun handleUnauthorized() {}
}
