/*
 * Passes each request body unchanged to the wrapped function, giving that function a named type.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

internal class DictionaryBody4(private val body: (requestBody: Any) -> Mono<*>) : (requestBody: Any) -> Mono<*> {
    override fun invoke(requestBody: Any) = body(requestBody)
}
