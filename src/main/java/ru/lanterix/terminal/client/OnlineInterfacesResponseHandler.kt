/*
 * For each received online interface, this loads the stored document by id or builds a new one
 * from the entry, then updates and maps it. The mapped items are gathered in the order set by
 * OnlineInterfaceItemComparator and turned into a result. The replicationService field is used
 * only to mark the tables done, and the repositories come from replicatorService.
 */
package ru.lanterix.terminal.client

import java.util.function.Function
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OnlineInterfaceDocument
import ru.lanterix.terminal.common.OnlineInterfaceResponse

/**
 * Stores every received online interface, creating missing documents, and marks the tables as replicated.
 */
internal class OnlineInterfacesResponseHandler(
    private val replicationService: ReplicationService,
    private val tables: List<*>,
    private val replicatorService: ReplicationService
) : Function<Any, Mono<*>> {
    override fun apply(responsee: Any): Mono<*> {
        // The cast throws ClassCastException for any other type before any repository call is
        // made.
        val response = responsee as OnlineInterfaceResponse
        // Because of switchIfEmpty, a missing id still reaches the updater. Lookups run
        // concurrently and collectSortedList restores a fixed order. When the items list is empty,
        // the list is empty and the tables are still marked done.
        return Flux.merge(
            response.items.map { onlineInterfaceEntry ->
                replicatorService.onlineInterfaceDocumentRepository
                    .findById(onlineInterfaceEntry.id)
                    .switchIfEmpty(Mono.just(OnlineInterfaceDocument(onlineInterfaceEntry)))
                    .flatMap(OnlineInterfaceDocumentUpdater(replicatorService, onlineInterfaceEntry))
                    .map(OnlineInterfaceItemMapper(onlineInterfaceEntry))
            }
        ).collectSortedList(OnlineInterfaceItemComparator())
            .map(OnlineInterfacesResultFactory)
            .doOnSuccess { replicationService.replicateTableDone(tables) }
    }
}
