package ru.lanterix.terminal.client.api.realKkm

import ru.lanterix.terminal.client.database.CountersResponse
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.database.getRequiredNonFiscalCounters
import ru.lanterix.terminal.client.database.getRequiredRegisterValues
import ru.lanterix.terminal.client.database.getRequiredSellCounters
import ru.lanterix.terminal.client.database.getRequiredWriteOffCounters

/**
 * Builds the response from a shift document. The counter groups are passed by position: sell,
 * non-fiscal, write-off, then register values.
 */
object CountersMapper: (ShiftDocument) -> CountersResponse {
    override fun invoke(document: ShiftDocument): CountersResponse {
        return CountersResponse(
            document.getRequiredSellCounters().toFront(),
            document.getRequiredNonFiscalCounters().toFront(),
            document.getRequiredWriteOffCounters().toFront(),
            document.getRequiredRegisterValues()
        )
    }
}
