/*
 * Once a shift document has been saved, reloads the payment document by its id and marks it
 * cancelled through SetCancelledPaymentMapper.
 */
package ru.lanterix.terminal.client.managers

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.PosPaymentDocument
import ru.lanterix.terminal.client.database.PosShiftDocument
import ru.lanterix.terminal.pos.driver.payload.PosDriverPrintLines

internal class FindAndCancelPaymentDocumentMapper(
    private val service: PosShiftManagerService,
    private val posPaymentDocument: PosPaymentDocument,
    private val lines: PosDriverPrintLines
) : (PosShiftDocument) -> Mono<out PosPaymentDocument> {
    /**
     * The shift document argument is never read; it only orders the reload after the shift save. A
     * missing payment gives an empty Mono.
     */
    override fun invoke(document: PosShiftDocument) =
        service.posPaymentDocumentRepository.findById(posPaymentDocument.id)
            .flatMap(SetCancelledPaymentMapper(service, lines))
}
