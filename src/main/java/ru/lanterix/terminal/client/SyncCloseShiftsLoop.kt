/*
 * Repeatedly closes shifts on the IO dispatcher, logging rather than propagating failures so the
 * loop keeps running.
 */
package ru.lanterix.terminal.client

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class SyncCloseShiftsLoop(private val service: ReplicationService) {
    suspend fun run() {
        while (true) {
            withContext(Dispatchers.IO) {
                try {
                    // blockLast waits for the whole flux, so each delay starts after a pass
                    // finishes.
                    service.closeShifts().blockLast()
                } catch (e: Exception) {
                    service.jobExceptionLogger(e, "syncCloseShifts")
                }
            }
            delay(service.SYNC_CLOSE_SHIFTS_DELAY_MS)
        }
    }
}
