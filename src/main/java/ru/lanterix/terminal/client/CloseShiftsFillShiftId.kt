/*
 * Fills a missing shift id on a close-shift document from the newest OPEN record for the same
 * kkmId created before it, then saves the document; documents that already have an id pass through
 * unchanged.
 */
package ru.lanterix.terminal.client

import org.reactivestreams.Publisher
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.ShiftActionType
import ru.lanterix.terminal.client.database.ShiftDocument

internal class CloseShiftsFillShiftId(private val service: ReplicationService) : (ShiftDocument) -> Publisher<out ShiftDocument> {

    override fun invoke(document: ShiftDocument): Publisher<out ShiftDocument> {
        // A null closeShiftRequest also counts as blank, so it still triggers the lookup, but the
        // safe-call assignment below then sets nothing.
        return if (document.closeShiftRequest?.shiftId.isNullOrBlank())
            service.shiftDocumentRepository.findFirstByKkmIdAndActionTypeAndCreateTimeBeforeOrderByCreateTimeDesc(
                document.kkmId,
                ShiftActionType.OPEN,
                document.createTime
            ).flatMap {
                service.shiftDocumentRepository.save(document.apply {
                    closeShiftRequest?.shiftId = it?.shiftId
                })
            }
        else
            Mono.just(document)
    }
}
