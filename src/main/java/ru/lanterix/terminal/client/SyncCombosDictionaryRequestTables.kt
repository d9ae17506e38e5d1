package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

// Requests the combos dictionary only when its tables still need replication
suspend fun <D: Any> ReplicationService.syncCombosDictionaryRequestTables(
    tables: List<String>,
    uriPath: String,
    cls: Class<D>,
    service: ReplicationService
) = if (!needReplicateTable(tables)) Mono.empty() else backofficeWebClientService.dictionary(
    "/dictionaries/${unversionedUriPath(uriPath)}", cls,
    SyncCombosTablesItems(this@syncCombosDictionaryRequestTables, tables, service)
)
