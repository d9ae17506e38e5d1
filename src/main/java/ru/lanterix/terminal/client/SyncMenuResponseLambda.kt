/*
 * Ignores the saved count it receives and emits the menu response list captured at construction,
 * which ends the save chain with that list.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.MenuResponseList

internal class SyncMenuResponseLambda(private val response: MenuResponseList) : Function1<Int, Mono<out MenuResponseList>> {
    override fun invoke(integer: Int): Mono<out MenuResponseList> {
        return Mono.just(response)
    }
}
