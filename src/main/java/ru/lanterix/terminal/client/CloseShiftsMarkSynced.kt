/*
 * Marks a shift document SYNCED and saves it, defaulting the close request's closed times to the
 * document's creation time when they are unset.
 */
package ru.lanterix.terminal.client

import org.reactivestreams.Publisher
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.extensions.toUTC

internal class CloseShiftsMarkSynced(private val service: ReplicationService) : (ShiftDocument) -> Publisher<out ShiftDocument> {

    override fun invoke(document: ShiftDocument): Publisher<out ShiftDocument> {
        return service.shiftDocumentRepository.save(document.apply {
            replicationStatus = ReplicationStatus.SYNCED
            // The !! throws if closeShiftRequest is null; an existing closedTime is kept along
            // with its UTC value.
            if (closeShiftRequest!!.closedTime == null)
                closeShiftRequest = closeShiftRequest?.copy(
                    closedTime = document.createTime,
                    closedTimeUTC = document.createTime.toUTC()
                )
        })
    }
}
