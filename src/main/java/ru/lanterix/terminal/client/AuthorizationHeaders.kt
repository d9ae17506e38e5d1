/*
 * Adds a Basic Authorization header to the given request headers, using credentials that are
 * already encoded.
 */
package ru.lanterix.terminal.client

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

class AuthorizationHeaders(
    private val encodedCredentials: String,
) : (HeadersBuilder) -> Unit {
    override operator fun invoke(headers: HeadersBuilder) {
        headers.append(HttpHeaders.Authorization, "Basic $encodedCredentials")
    }
}
