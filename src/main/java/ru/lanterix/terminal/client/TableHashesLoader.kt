/*
 * Bridges the back-office hashes call into Reactor: the coroutine's result is itself a Mono, which
 * flatMap unwraps, and the Boolean argument is ignored.
 */
package ru.lanterix.terminal.client

import kotlinx.coroutines.reactor.mono
import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.TableHashResponse

@Suppress("LocalVariableName")
internal class TableHashesLoader(
    private val service: ReplicationService
): (Boolean) -> Mono<out TableHashResponse> {
    override fun invoke(b: Boolean): Mono<out TableHashResponse> =
            mono {
                service.backofficeWebClientService.hashes()
            }.flatMap { it }
}
