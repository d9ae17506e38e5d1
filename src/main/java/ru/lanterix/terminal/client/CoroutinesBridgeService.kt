/*
 * Runs table replication on a Spring schedule inside a coroutine on the IO dispatcher. It also
 * offers a cancellable retry helper that polls a condition once per second.
 */
package ru.lanterix.terminal.client

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.springframework.scheduling.annotation.Scheduled
import org.springframework.stereotype.Service
import kotlin.coroutines.coroutineContext

@Service
class CoroutinesBridgeService(
    val replicationService: ReplicationService
) {

    /**
     * fixedDelay counts from this method's return, which comes right after launch, so a new run
     * can start before the previous replication finishes.
     */
    @Scheduled(fixedDelay = 60000)
    fun blockingReplicateAllTables() {
        CoroutineScope(Dispatchers.IO).launch {
            replicationService.replicateAllTables()
        }
    }

    companion object {
        const val REPEAT_COUNT = 30
        const val REPEAT_DELAY = 1000L
    }

    /**
     * Calls block up to 30 times and stops at the first true. Every false result, including the
     * last, is followed by a one-second delay, so a full failure waits about 30 s.
     */
    suspend inline fun repeatWhileActive(block: () -> Boolean) {
        for (index in 1..REPEAT_COUNT) {
            coroutineContext.ensureActive()
            if (block()) {
                return
            }
            delay(REPEAT_DELAY)
        }
    }
}
