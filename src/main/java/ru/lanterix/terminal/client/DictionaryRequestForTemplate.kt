/*
 * Fetches the template dictionary only when the tables need replication, running
 * TemplateResponseHandler on the response before returning it.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.TemplateResponse

internal suspend fun dictionaryRequestForTemplate(
    service: ReplicationService,
    tables: List<String>,
    path: String,
    cls: Class<TemplateResponse>,
    owner: ReplicationService
): Mono<TemplateResponse> {
    if (!service.needReplicateTable(tables)) return Mono.empty<TemplateResponse>()
    // thenReturn drops the handler's result, so the caller gets the original response once storing
    // completes.
    return service.backofficeWebClientService.dictionary(
        "/dictionaries/${service.unversionedUriPath(path)}",
        cls,
        { response -> TemplateResponseHandler(service, tables, owner)(response).thenReturn(response) }
    )
}
