package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

/**
 * Запрашивает справочник, только если таблицы нуждаются в репликации, и после успешной обработки ответа
 * отмечает их реплицированными.
 */
@PublishedApi
internal suspend fun <T : Any> ReplicationService.dictionaryRequestInlined2(tables: List<String>, uriPath: String, cls: Class<T>, body: (T) -> Mono<T>): Any? {
    // No request is made when the tables need no replication; an empty Mono is returned.
    if (!needReplicateTable(tables)) return Mono.empty<T>()
    return backofficeWebClientService.dictionary<T>("/dictionaries/${unversionedUriPath(uriPath)}", cls) {
        // This runs on a value or on empty completion, never on error.
        body(it).doOnSuccess { replicateTableDone(tables) }
    }
}
