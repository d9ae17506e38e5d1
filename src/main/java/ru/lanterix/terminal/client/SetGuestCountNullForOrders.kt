/*
 * Ignores the incoming list and runs the repository update that sets guest count to null for table
 * orders, emitting its Long result.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

internal class SetGuestCountNullForOrders(private val appState: ApplicationState) : (List<Long>) -> Mono<out Long> {

    override fun invoke(list: List<Long>): Mono<out Long> {
        return appState.tableOrderDocumentRepository.setGuestCountNullForTableOrders()
    }
}
