/*
 * Error fallback for the scheduled discounts sync that drops the exception and emits an empty
 * DiscountsScheduledResponse in its place.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.DiscountsScheduledResponse

private object ReplicationServiceReplicateCommonTables8 : (Throwable) -> Mono<out DiscountsScheduledResponse> {
    override fun invoke(throwable: Throwable) = Mono.just<DiscountsScheduledResponse>(DiscountsScheduledResponse(listOf()))
}
