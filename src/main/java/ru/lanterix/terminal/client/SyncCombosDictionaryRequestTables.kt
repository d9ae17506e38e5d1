package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.OfferResponse

// Requests the combos dictionary only when its tables still need replication
suspend fun ReplicationService.syncCombosDictionaryRequestTables(
    tables: List<String>,
    uriPath: String,
    cls: Class<OfferResponse>,
    service: ReplicationService
) = if (!needReplicateTable(tables)) Mono.empty() else backofficeWebClientService.dictionary(
    "/dictionaries/${unversionedUriPath(uriPath)}", cls,
    SyncCombosResponseHandler(this@syncCombosDictionaryRequestTables, tables, service)
)
