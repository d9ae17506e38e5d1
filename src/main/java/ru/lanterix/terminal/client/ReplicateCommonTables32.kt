/*
 * Error fallback: ignores the throwable and returns a Mono of a sold-out list response with an
 * empty item list.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.SoldoutListResponse

object ReplicateCommonTables32 : (Throwable?) -> Mono<out SoldoutListResponse?> {
    override fun invoke(e: Throwable?): Mono<out SoldoutListResponse?> {
        return Mono.just(SoldoutListResponse(listOf()))
    }
}
