package ru.lanterix.terminal.client

import reactor.core.publisher.Mono

/**
 * Запрашивает справочник, только если таблицы нуждаются в репликации, и после успешной обработки ответа
 * отмечает их реплицированными.
 */
internal suspend inline fun <reified T : Any> ReplicationService.dictionaryRequest2(tables: List<String>, uriPath: String, noinline body: (T) -> Mono<T>): Any? {
    // An empty Mono is returned without any request when these tables need no replication.
    if (!needReplicateTable(tables)) return Mono.empty<T>()
    // T::class.java takes the place of the explicit class argument.
    return backofficeWebClientService.dictionary<T>("/dictionaries/${unversionedUriPath(uriPath)}", T::class.java) {
        // This runs on empty completion too; errors skip it.
        body(it).doOnSuccess { replicateTableDone(tables) }
    }
}
