/*
 * Given cancellation print lines, adds the payment amount to the shift's cancel counter and saves
 * the shift. Only after that save emits does it reload the payment and mark it cancelled with the
 * same lines.
 */
package ru.lanterix.terminal.client.managers

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.PosPaymentDocument
import ru.lanterix.terminal.client.database.PosShiftDocument
import ru.lanterix.terminal.pos.driver.payload.PosDriverPrintLines

internal class UpdateShiftSellCountersMapper(
    private val service: PosShiftManagerService,
    private val posShiftDocument: PosShiftDocument,
    private val posPaymentDocument: PosPaymentDocument
) : (PosDriverPrintLines) -> Mono<out PosPaymentDocument> {
    override fun invoke(lines: PosDriverPrintLines) =
        service.posShiftDocumentRepository.save(posShiftDocument.apply {
            // add returns a new value that is assigned back, so the counter grows by the amount: a
            // cancel of 100.00 and an amount of 25.50 store 125.50. The shift document is changed
            // in place before it is saved.
            sellCounters.cancel = sellCounters.cancel.add(this@UpdateShiftSellCountersMapper.posPaymentDocument.amount)
        }).flatMap(FindAndCancelPaymentDocumentMapper(service, posPaymentDocument, lines))
}
