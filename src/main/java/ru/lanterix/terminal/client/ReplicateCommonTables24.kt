/*
 * Error fallback: ignores the throwable and returns a Mono of a terminal-users response with an
 * empty item list.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.TerminalUsersResponse

object ReplicateCommonTables24 : (Throwable?) -> Mono<out TerminalUsersResponse> {
    override fun invoke(e: Throwable?): Mono<out TerminalUsersResponse> {
        return Mono.just(TerminalUsersResponse(listOf()))
    }
}
