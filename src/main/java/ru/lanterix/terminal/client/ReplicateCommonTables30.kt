/*
 * Error fallback: ignores the throwable and returns a Mono of an online-interface response with an
 * empty item list.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.OnlineInterfaceResponse

object ReplicateCommonTables30 : (Throwable?) -> Mono<out OnlineInterfaceResponse?> {
    override fun invoke(e: Throwable?): Mono<out OnlineInterfaceResponse?> {
        return Mono.just(OnlineInterfaceResponse(listOf()))
    }
}
