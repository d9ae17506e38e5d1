/*
 * Error fallback that drops the exception and emits true in its place.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

private object ReplicationServiceReplicateCommonTables40 : (Throwable) -> Mono<out Boolean> {
    override fun invoke(throwable: Throwable) = Mono.just<Boolean>(true)
}
