/*
 * Logs at warn level how many cancellation reasons a synchronization response carried.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.CancellationReasonResponse

class CancellationReasonsCountLogger(private val replicationService: ReplicationService) :
    (CancellationReasonResponse?) -> Unit {
    override fun invoke(cancellationReasons: CancellationReasonResponse?) {
        // A null response or a null item list counts as zero, so nothing is logged.
        if ((cancellationReasons?.items?.size ?: 0) > 0) {
            replicationService.log.warn("Синхронизировано причин отмен: ${cancellationReasons?.items?.size}")
        }
    }
}
