/*
 * Fetches the tag dictionary from the backoffice client only when the tables need replication,
 * handing the response to SyncTagsResponseHandler.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.TagResponse

internal suspend fun dictionaryRequestForTags(
    service: ReplicationService,
    tables: List<String>,
    path: String,
    cls: Class<TagResponse>,
    owner: ReplicationService
): Mono<TagResponse> {
    // Otherwise completes empty, with no request sent.
    if (!service.needReplicateTable(tables)) return Mono.empty<TagResponse>()
    return service.backofficeWebClientService
        .dictionary(
            "/dictionaries/${service.unversionedUriPath(path)}",
            cls,
            SyncTagsResponseHandler(service, tables, owner)
        )
}
