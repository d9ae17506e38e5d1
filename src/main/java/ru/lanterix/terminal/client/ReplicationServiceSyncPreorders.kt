/*
 * Runs an endless loop that polls the backoffice for this terminal's preorders and stores the
 * processed result back, pausing between rounds. Each round blocks on an IO thread and first waits
 * for base table replication to finish. Any failure is logged, and the loop carries on.
 */
package ru.lanterix.terminal.client

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import reactor.core.publisher.Mono
import reactor.kotlin.core.publisher.switchIfEmpty
import timber.log.Timber

/**
 * Синхронизация предзаказов с бэкофисом
 */
private suspend fun ReplicationService.syncPreordersLoop() {
    while (true) {
        // The delay is reset each round, so the shorter 1000 ms wait applies only while base
        // tables are still replicating.
        var delay = SYNC_PREORDER_DELAY_MS
        withContext(Dispatchers.IO) {
            runCatching {
                if (baseTableReplicationEnded.not()) {
                    Timber.d("ReplicationService Синхронизация базовых таблиц ещё не закончилась.. Предзаказы не могут быть обновлены")
                    delay = 1000L
                } else {
                    // block() holds this IO thread until the fetch and store finish. Responses
                    // with no preorders are filtered out, and switchIfEmpty then turns the empty
                    // result into Unit.
                    backofficeWebClientService.syncPreorders(backwardTermId, lastSyncTime)
                        .filter { it.preorders.isNotEmpty() }
                        .flatMap { syncPreordersResponse: SyncPreordersResponse ->
                            val preordersResult = syncPreordersResult(syncPreordersResponse)
                            backofficeWebClientService.storeSyncPreorders(
                                StoreSyncPreordersRequestBody(
                                    backwardTermId,
                                    preordersResult
                                )
                            )
                        }
                        .switchIfEmpty { Mono.just(Unit) }
                        .block()
                }
            }.onFailure {
                Timber.e(it, "ReplicationService Не удалось отправить предзаказы на бэк")
            }
        }
        delay(delay)
    }
}
