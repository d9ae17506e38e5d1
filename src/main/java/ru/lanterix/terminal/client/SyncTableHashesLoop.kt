/*
 * Polls tableHashes() forever: each round awaits it on the IO dispatcher and logs any exception
 * under the "syncTableHashes" tag, then waits a fixed delay.
 */
package ru.lanterix.terminal.client

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.reactor.awaitSingleOrNull
import kotlinx.coroutines.withContext

/**
 * Периодически запрашивает хеши таблиц бэкофиса.
 */
internal suspend fun ReplicationService.syncTableHashesLoop() {
    while (true) {
        withContext(Dispatchers.IO) {
            try {
                tableHashes().awaitSingleOrNull()
            } catch (e: Exception) {
                jobExceptionLogger(e, "syncTableHashes")
            }
        }

        // Runs after both a success and a caught failure, which paces the retries.
        delay(SYNC_TABLE_HASHES_DELAY_MS)
    }
}
