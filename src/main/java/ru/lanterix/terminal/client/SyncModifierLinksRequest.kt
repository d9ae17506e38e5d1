/*
 * Builds the modifier links fetch: the path is derived from uriPath, and the response goes to
 * SyncModifierLinksHandler, which reads all stored links first and then marks the tables
 * replicated.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.ModifierLinksResponse

/**
 * Loads the modifier links dictionary, or returns an empty result when the tables need no replication.
 */
class SyncModifierLinksRequest(
    private val service: ReplicationService,
    private val tables: List<Any>,
    private val uriPath: String,
    private val cls: Class<ModifierLinksResponse>,
    private val outerService: ReplicationService
) {
    suspend operator fun invoke(): Mono<ModifierLinksResponse> {
        if (!service.needReplicateTable(tables)) {
            return Mono.empty()
        }
        // service supplies both the web client and the path. outerService is passed only to the
        // handler, which uses it for the modifier link repository.
        return service.backofficeWebClientService
            .dictionary(
                "/dictionaries/${service.unversionedUriPath(uriPath)}",
                cls,
                SyncModifierLinksHandler(
                    service, tables, outerService
                ),
            )
    }
}
