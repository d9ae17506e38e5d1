/*
 * Sends a document's close-shift request to the backoffice and copies the returned backoffice
 * shift id and shift number onto the document, without saving it.
 */
package ru.lanterix.terminal.client

import org.reactivestreams.Publisher
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.extensions.toUTC

internal class CloseShiftsSendRequest(private val service: ReplicationService) : (ShiftDocument) -> Publisher<out ShiftDocument> {

    override fun invoke(document: ShiftDocument): Publisher<out ShiftDocument> {
        // An unset closedTime is filled from createTime only in the copy sent, not on the
        // document; a failed call becomes empty, so nothing is emitted.
        return service.backofficeWebClientService.closeShift(if (document.closeShiftRequest!!.closedTime == null)
            document.closeShiftRequest!!.copy(
                closedTime = document.createTime,
                closedTimeUTC = document.createTime.toUTC()
            ) else document.closeShiftRequest!!).onErrorResume { Mono.empty() }.map {
            document.apply {
                shiftId = it.backofficeShiftId
                shiftNumber = it.shiftNumber
            }
        }
    }
}
