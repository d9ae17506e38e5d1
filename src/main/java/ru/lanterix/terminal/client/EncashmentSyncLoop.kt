/*
 * Runs encashment replication forever. Each pass blocks on the IO dispatcher until the encashments
 * stream ends, and logs any exception so the loop keeps going. It then waits a fixed delay, even
 * after a failed pass.
 */
package ru.lanterix.terminal.client

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class EncashmentSyncLoop(private val service: ReplicationService) {

  suspend fun run() {
    while(true) {
      withContext(Dispatchers.IO) {
        try {
          service.encashments().blockLast()
        } catch (e: Exception) {
          service.jobExceptionLogger(e, "syncEncashments")
        }
      }

      delay(service.SYNC_SYNC_ENCASHMENTS_DELAY_MS)
    }
  }

}
