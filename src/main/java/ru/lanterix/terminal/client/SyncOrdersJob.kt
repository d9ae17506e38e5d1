/*
 * Runs forever, collecting every result of service.orders() on the IO dispatcher and logging the
 * ones flagged hasError. It then waits before the next round. The wait is SYNC_ORDER_DELAY_MS
 * after a round with no errors, and SYNC_FOR_NEW_ATTEMPT_DELAY_MS if any result had an error or
 * the call threw.
 */
package ru.lanterix.terminal.client

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.lanterix.terminal.client.ReplicationSyncResult.Companion.logErrors

internal class SyncOrdersJob(private val service: ReplicationService) {

    suspend operator fun invoke() {
        while (true) {
            // При ошибках следующая попытка выполняется с другой задержкой
            var nextDelay = service.SYNC_ORDER_DELAY_MS
            withContext(Dispatchers.IO) {
                try {
                    // Blocking on the collected list means the delay starts only after the whole
                    // round has finished.
                    service.orders().collectList().block()
                            .let {
                                // In Kotlin, block() returns a nullable value; null is treated as
                                // an empty result list.
                                it ?: emptyList()
                            }
                            .filter {
                                it.hasError
                            }
                            .also {
                                if (it.isNotEmpty()) {
                                    nextDelay = service.SYNC_FOR_NEW_ATTEMPT_DELAY_MS
                                }
                            }
                            .apply {
                                logErrors(this, service.log, "syncOrders")
                            }
                } catch (e: Exception) {
                    service.jobExceptionLogger(e, "syncOrders")
                    nextDelay = service.SYNC_FOR_NEW_ATTEMPT_DELAY_MS
                }
            }
            delay(nextDelay)
        }
    }
}
