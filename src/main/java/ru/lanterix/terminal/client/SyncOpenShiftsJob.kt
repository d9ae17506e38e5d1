/*
 * Runs forever, calling service.openShifts() on the IO dispatcher, blocking until its last element
 * and logging any exception. It then waits SYNC_OPEN_SHIFTS_DELAY_MS before the next round.
 */
package ru.lanterix.terminal.client

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class SyncOpenShiftsJob(private val service: ReplicationService) {

    suspend operator fun invoke() {
        while (true) {
            withContext(Dispatchers.IO) {
                try {
                    service.openShifts().blockLast()
                } catch (e: Exception) {
                    // The catch keeps the loop going after a failed round.
                    service.jobExceptionLogger(e, "syncOpenShifts")
                }
            }
            delay(service.SYNC_OPEN_SHIFTS_DELAY_MS)
        }
    }
}
