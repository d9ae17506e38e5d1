/*
 * Requests the currencies dictionary from the back office only when its tables need replicating,
 * and hands the response to a currency dictionary callback.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

import ru.lanterix.terminal.common.CurrencyResponse

internal suspend fun ReplicationService.currenciesDictionaryRequest(
        tables: List<String>, uriPath: String, cls: Class<CurrencyResponse>, service: ReplicationService
): Mono<CurrencyResponse> {
    // When skipped, no request is made and an empty Mono is returned.
    if (!needReplicateTable(tables)) return Mono.empty()

    return backofficeWebClientService.dictionary(
            uri = "/dictionaries/${uriPath.unversionedUriPath()}",
            cls = cls,
            callback = CurrencyDictionaryCallback(service = this, tables = tables, replicationService = service)
    )
}
