/*
 * Maps a shift document to a CountersResponse, reading each counter group through the required*
 * accessors.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import ru.lanterix.terminal.client.database.CountersResponse
import ru.lanterix.terminal.client.database.ShiftDocument
import ru.lanterix.terminal.client.database.requiredNonFiscalCounters
import ru.lanterix.terminal.client.database.requiredRegisterValues
import ru.lanterix.terminal.client.database.requiredSellCounters
import ru.lanterix.terminal.client.database.requiredWriteOffCounters

internal object CountersResponseMapper : (ShiftDocument) -> CountersResponse {
    override fun invoke(document: ShiftDocument): CountersResponse {
        // The sell, non-fiscal and write-off counters are converted with toFront, while register
        // values go through unchanged.
        return CountersResponse(
            sellCounters = document.requiredSellCounters.toFront(),
            nonFiscalCounter = document.requiredNonFiscalCounters.toFront(),
            writeOffCounter = document.requiredWriteOffCounters.toFront(),
            registerValues = document.requiredRegisterValues
        )
    }
}
