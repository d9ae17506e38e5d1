/*
 * Endlessly syncs declined offers on the IO dispatcher, logging failures and waiting a fixed delay
 * between rounds.
 */
package ru.lanterix.terminal.client

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun ReplicationService.syncDeclinedOffersLoop() {
    while (true) {
        withContext(Dispatchers.IO) {
            try {
                // blockLast waits for the whole stream, so rounds never overlap.
                declinedOffers().blockLast()
            } catch (e: Exception) {
                this@syncDeclinedOffersLoop.jobExceptionLogger(e, "syncDeclinedOffers")
            }
        }
        delay(SYNC_DECLINED_OFFERS_DELAY_MS)
    }
}
