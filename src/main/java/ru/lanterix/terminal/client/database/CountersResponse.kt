/*
 * Groups the shift's sell, non-fiscal and write-off counters with the register values in one
 * response.
 */
package ru.lanterix.terminal.client.database

data class CountersResponse(
        val sellCounters: ShiftSellCountersFront,
        val nonFiscalCounter: ShiftOtherCountersFront,
        val writeOffCounter: ShiftOtherCountersFront,
        val registerValues: ShiftRegisterValues
)
