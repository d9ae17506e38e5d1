/*
 * Builds a counters response from a shift document. The sell, non-fiscal and write-off counters
 * each go through toFront, while register values pass through as stored.
 */
package ru.lanterix.terminal.client.api.realKkm

import ru.lanterix.terminal.client.database.CountersResponse
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.database.requiredNonFiscalCounters
import ru.lanterix.terminal.client.database.requiredRegisterValues
import ru.lanterix.terminal.client.database.requiredSellCounters
import ru.lanterix.terminal.client.database.requiredWriteOffCounters

object CountersMapper: (ShiftDocument) -> CountersResponse {
    override fun invoke(document: ShiftDocument): CountersResponse {
        // Arguments are positional, so reordering these lines would put counters in the wrong
        // response slots.
        return CountersResponse(
            document.requiredSellCounters.toFront(),
            document.requiredNonFiscalCounters.toFront(),
            document.requiredWriteOffCounters.toFront(),
            document.requiredRegisterValues
        )
    }
}
