package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

/**
 * Запрашивает справочник, только если таблицы нуждаются в репликации, и после успешной обработки ответа
 * отмечает их реплицированными.
 */
@PublishedApi
internal suspend fun <T : Any> ReplicationService.dictionaryRequestInlined1(tables: List<String>, uriPath: String, cls: Class<T>, body: (T) -> Mono<T>): Any? {
    // Callers get an empty Mono, and no request is made, when no table needs replication.
    if (!needReplicateTable(tables)) return Mono.empty<T>()
    return backofficeWebClientService.dictionary<T>("/dictionaries/${unversionedUriPath(uriPath)}", cls) {
        // This also fires on empty completion; errors leave the tables unmarked.
        body(it).doOnSuccess { replicateTableDone(tables) }
    }
}
