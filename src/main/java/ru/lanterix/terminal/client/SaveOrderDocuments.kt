/*
 * Saves a batch of order documents through the order repository and collects the saved results
 * into a single list emitted by one Mono.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2

internal class SaveOrderDocuments(private val state: ApplicationState) :
    (List<OrderDocumentV2>) -> Mono<out List<OrderDocumentV2>> {

    override fun invoke(list: List<OrderDocumentV2>): Mono<out List<OrderDocumentV2>> {
        return with(state.orderDocumentV2Repository) {
            saveAll(list).collectList()
        }
    }
}
