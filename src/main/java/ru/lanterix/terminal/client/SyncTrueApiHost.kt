/*
 * Refreshes TrueApi host information forever. After ten seconds and an optional service-computed
 * wait, each pass loads the host on the IO dispatcher, then sleeps the regular interval, or the
 * error interval if loading threw.
 */
package ru.lanterix.terminal.client

import java.time.LocalDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Download host information from TrueApi
 * */
internal suspend fun ReplicationService.syncTrueApiHostLoop() {
    delay(10_000)
    val syncDelay = trueApiService.getTrueApiDelay(LocalDateTime.now())
    // The computed delay is applied only when it is shorter than the regular interval; otherwise
    // the first load happens right after the initial ten seconds.
    if (syncDelay < SYNC_HOST_TRUE_API_DELAY_MS) {
        delay(syncDelay)
    }

    while (true) {
        withContext(Dispatchers.IO) {
            try {
                trueApiService.loadTrueApiHost()
                log.error("syncHostTrueApi ok. Next sync in ${SYNC_HOST_TRUE_API_DELAY_MS / 1000 / 60} min")
                delay(SYNC_HOST_TRUE_API_DELAY_MS)
            } catch (e: Exception) {
                // Something gone wrong.
                log.error("syncHostTrueApi error. Next attempt in ${SYNC_HOST_TRUE_API_DELAY_MS_ERROR / 1000 / 60} min")
                log.error("Exception message: ${e.message}.")
                delay(SYNC_HOST_TRUE_API_DELAY_MS_ERROR)
            }
        }
    }
}
