package ru.lanterix.terminal.client.api.realKkm

import kotlin.Unit
import reactor.core.publisher.Mono

/**
 * Этот шаг игнорирует результат предыдущего шага
 */
internal object CancelOrderEmptyStep: (Mono<Int>) -> Mono<out Unit> {
    /**
     * Always empty, so operators after this step receive no value.
     */
    override fun invoke(mono: Mono<Int>): Mono<out Unit> = Mono.empty()
}
