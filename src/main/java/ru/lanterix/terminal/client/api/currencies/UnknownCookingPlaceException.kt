/*
 * An exception whose @ResponseStatus makes Spring answer 404 Not Found when a handler throws it.
 */
package ru.lanterix.terminal.client.api.currencies

import org.springframework.http.HttpStatus
import org.springframework.web.bind.annotation.ResponseStatus

@ResponseStatus(HttpStatus.NOT_FOUND)
class UnknownCookingPlaceException: Exception()
