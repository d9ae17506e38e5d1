/*
 * Signals an unknown or deleted cooking place; the annotation maps it to HTTP 404.
 */
package ru.lanterix.terminal.client.api.cookingPlaces

import org.springframework.http.HttpStatus
import org.springframework.web.bind.annotation.ResponseStatus

@ResponseStatus(value = HttpStatus.NOT_FOUND)
class UnknownCookingPlaceException() : Exception()
