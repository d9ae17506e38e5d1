/*
 * Maps the Tuple2 inside the Mono to a Kotlin Pair via TupleToPair; empty and error signals pass
 * through unchanged.
 */
package ru.lanterix.terminal.client

import kotlin.Pair
import reactor.core.publisher.Mono
import reactor.util.function.Tuple2

/**
 * Преобразуем Tuple2 в Pair.
 */
internal object SyncOnlineOffersPairMapper : (Mono<Tuple2<Int, Int>>) -> Mono<Pair<Int, Int>> {

    override fun invoke(mono: Mono<Tuple2<Int, Int>>): Mono<Pair<Int, Int>> {
        return mono.map(TupleToPair)
    }
}
