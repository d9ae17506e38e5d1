/*
 * Builds the menu fetch: the path is derived from uriPath, and each received list is stored by
 * SyncMenuHandler before it is passed on.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.MenuResponseList

/**
 * Loads the menu dictionary, or returns an empty result when the tables need no replication.
 */
class SyncMenuRequest(
    private val service: ReplicationService,
    private val tables: List<String>,
    private val uriPath: String,
    private val cls: Class<MenuResponseList>,
    private val outerService: ReplicationService
) {
    suspend operator fun invoke(): Mono<MenuResponseList> {
        if (!service.needReplicateTable(tables)) {
            return Mono.empty()
        }
        // thenReturn discards the handler's result and re-emits the received list once storage
        // completes, even if the handler chain completes empty. A storage failure fails the whole
        // request.
        return service.backofficeWebClientService
            .dictionary(
                "/dictionaries/${service.unversionedUriPath(uriPath)}",
                cls,
                { SyncMenuHandler(service, tables, outerService)(it).thenReturn(it) },
            )
    }
}
