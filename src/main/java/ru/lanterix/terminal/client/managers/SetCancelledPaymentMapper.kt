/*
 * Marks a payment document as cancelled and saves it. It records the current time, the print
 * lines, the current user from application state and the CANCELLED status, changing the document
 * passed in before the save.
 */
package ru.lanterix.terminal.client.managers

import java.time.LocalDateTime

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.PosPaymentDocument
import ru.lanterix.terminal.client.database.PosPaymentStatusType
import ru.lanterix.terminal.pos.driver.payload.PosDriverPrintLines

internal class SetCancelledPaymentMapper(
    private val service: PosShiftManagerService,
    private val lines: PosDriverPrintLines
) : (PosPaymentDocument) -> Mono<out PosPaymentDocument> {
    override fun invoke(document: PosPaymentDocument): Mono<out PosPaymentDocument> =
        with(document) {
            cancelledTime = LocalDateTime.now()
            // If printLines is null, cancelledTickets becomes null as well.
            cancelledTickets = lines.printLines
            cancelledUserId = service.applicationState.currentUserId()
            status = PosPaymentStatusType.CANCELLED
            service.posPaymentDocumentRepository.save(document)
        }
}
