/*
 * Runs one preorder sync pass and returns the next delay: the given one, or
 * SYNC_FOR_NEW_ATTEMPT_DELAY_MS when any result has an error or an exception occurs.
 */
package ru.lanterix.terminal.client

/**
 * Один проход синхронизации предзаказов; возвращает задержку до следующего прохода.
 */
internal suspend fun ReplicationService.syncPreordersOnce(delay: Long): Long {
    var result = delay
    try {
        (preorders().collectList().block() ?: emptyList()).filter { it.hasError }.let {
            ReplicationSyncResult.logErrors(it, log, "syncPreorders")
            if (it.isNotEmpty()) {
                result = SYNC_FOR_NEW_ATTEMPT_DELAY_MS
            }
        }
    } catch (e: Exception) {
        jobExceptionLogger(e, "syncPreorders")
        result = SYNC_FOR_NEW_ATTEMPT_DELAY_MS
    }
    return result
}
