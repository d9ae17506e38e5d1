package ru.lanterix.terminal.client

import java.time.LocalDateTime

import reactor.core.publisher.Mono

import ru.lanterix.terminal.common.DictionaryRequest

/**
 * Вызываем метод справочника без обнаружения справочника в искомом пакете синхронизации и без проверки хеша.
 * После успешной обработки ответа запоминаем время синхронизации таблицы.
 *
 * (Внимание! проверка хешей не выполняется !!!)
 */
@PublishedApi
internal suspend fun <T : Any> ReplicationService.dictionaryRequestSkippingCheckHash2(request: DictionaryRequest, uriPath: String, cls: Class<T>, body: (String) -> Mono<T>, table: String): Any? {
    // needReplicateTable is never consulted here, and the request is passed through unchanged.
    return backofficeWebClientService.dictionary<T>(request, "/dictionaries/${unversionedUriPath(uriPath)}", cls) {
        body(it).doOnSuccess {
            // The time is taken when body's Mono succeeds. It replaces any earlier entry for this
            // table in the shared syncTimeTable.
            ReplicationService.syncTimeTable[table] = LocalDateTime.now()
        }
    }
}
