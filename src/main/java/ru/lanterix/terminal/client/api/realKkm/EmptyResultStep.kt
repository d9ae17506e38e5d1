/*
 * Returns an empty Mono for any input; the given Mono is never subscribed here.
 */
package ru.lanterix.terminal.client.api.realKkm

import kotlin.Unit

import reactor.core.publisher.Mono

internal object EmptyResultStep : (Mono<Int>) -> Mono<out Unit> {

    override fun invoke(ignored: Mono<Int>): Mono<out Unit> {
        return Mono.empty()
    }
}
