/*
 * Adds a fixed payment amount to a shift document's sale payment counter, then saves that shift
 * and emits the saved result.
 */
package ru.lanterix.terminal.client.managers

import java.math.BigDecimal
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.PosShiftDocument

internal class ApplyPaymentToShift(private val service: PosShiftManagerService, private val value: BigDecimal) : (PosShiftDocument) -> Mono<PosShiftDocument> {
    override fun invoke(document: PosShiftDocument): Mono<PosShiftDocument> {
        // The shift document is changed in place before the save, so the instance passed in also
        // carries the new total.
        return service.posShiftDocumentRepository.save(document.apply {
            sellCounters.payment +=value
        })
    }
}
