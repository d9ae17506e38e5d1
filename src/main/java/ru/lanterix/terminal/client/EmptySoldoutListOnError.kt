/*
 * Turns any error into a single soldout list document built from two zeros, so the stream emits
 * instead of failing.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.SoldoutListDocument

internal object EmptySoldoutListOnError : (Throwable) -> Mono<out SoldoutListDocument> {
    override fun invoke(e: Throwable) = Mono.just(SoldoutListDocument(0, 0))
}
