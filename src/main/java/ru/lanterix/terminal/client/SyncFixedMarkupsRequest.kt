/*
 * Builds the fixed-markups fetch: the request path is derived from uriPath, and the response goes
 * to a SyncFixedMarkupsCallback that gets both service references and the table list.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.DiscountsResponse

/**
 * Loads the fixed markups dictionary, or returns an empty result when the tables need no replication.
 */
class SyncFixedMarkupsRequest(
    private val service: ReplicationService,
    private val tables: List<Any>,
    private val uriPath: String,
    private val cls: Class<DiscountsResponse>,
    private val outerService: ReplicationService
) {
    suspend operator fun invoke(): Mono<DiscountsResponse> {
        if (!service.needReplicateTable(tables)) {
            // Because the backoffice client is never called on this path, subscribers get no
            // response and the callback does not run.
            return Mono.empty()
        }

        return service.backofficeWebClientService
            .dictionary(
                "/dictionaries/${service.unversionedUriPath(uriPath)}",
                cls,
                SyncFixedMarkupsCallback(
                    service, tables, outerService
                ),
            )
    }
}
