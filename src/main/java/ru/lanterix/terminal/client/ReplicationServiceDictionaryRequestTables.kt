/*
 * Returns a suspend action that, if needReplicateTable accepts the tables, requests the dictionary
 * at "/dictionaries/" plus the unversioned path; otherwise it returns an empty Mono.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

inline fun <reified T> ReplicationService.dictionaryRequestTables(
    tables: List<String>,
    uriPath: String,
    cls: Class<T>,
    noinline body: (T) -> Unit
): suspend () -> Any = {
    if(needReplicateTable(tables)) {
        backofficeWebClientService.dictionary<T>("/dictionaries/" + unversionedUriPath(uriPath), cls, DictionaryRequestTablesResponseHandler(body, this, tables))
    } else Mono.empty<T>()
}
