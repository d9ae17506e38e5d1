/*
 * Adds a refund amount to the shift's refund counter and saves the shift.
 */
package ru.lanterix.terminal.client.managers

import java.math.BigDecimal

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.PosShiftDocument

internal class RefundSellCounterUpdater(
    private val service: PosShiftManagerService,
    private val value: BigDecimal
) : (PosShiftDocument) -> Mono<out PosShiftDocument> {

    override fun invoke(shiftDocument: PosShiftDocument): Mono<out PosShiftDocument> {
        return service.posShiftDocumentRepository
            .save(
                shiftDocument.apply {
                    sellCounters.refund = sellCounters.refund.add(value)
                }
            )
    }

}
