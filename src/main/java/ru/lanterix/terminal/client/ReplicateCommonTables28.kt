/*
 * Error fallback: ignores the throwable and returns a Mono of a cooking-place response with an
 * empty item list.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.CookingPlaceItemResponse

object ReplicateCommonTables28 : (Throwable?) -> Mono<out CookingPlaceItemResponse> {
    override fun invoke(e: Throwable?): Mono<out CookingPlaceItemResponse> {
        return Mono.just(CookingPlaceItemResponse(listOf()))
    }
}
