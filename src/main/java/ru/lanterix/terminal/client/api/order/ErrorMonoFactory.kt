/*
 * A flatMap step that discards the incoming order list and returns a Mono failing with the stored
 * throwable.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2

internal class ErrorMonoFactory(private val exception: Throwable) :
    (List<OrderDocumentV2>) -> Mono<out OrderDocumentV2> {
    override operator fun invoke(ignore: List<OrderDocumentV2>): Mono<out OrderDocumentV2> {
        return Mono.error(exception)
    }
}
