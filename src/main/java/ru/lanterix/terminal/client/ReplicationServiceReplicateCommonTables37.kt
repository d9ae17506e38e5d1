/*
 * Error fallback for the menu sync that drops the exception and emits an empty MenuResponseList
 * instead, so the chain carries on.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.MenuResponseList

private object ReplicationServiceReplicateCommonTables37 : (Throwable) -> Mono<out MenuResponseList> {
    override fun invoke(throwable: Throwable) = Mono.just<MenuResponseList>(MenuResponseList(listOf()))
}
