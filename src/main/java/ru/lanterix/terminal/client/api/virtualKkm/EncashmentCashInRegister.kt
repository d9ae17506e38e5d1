/*
 * Reads the cash now in the register from a shift's sell counters; a shift without sell counters
 * throws.
 */
package ru.lanterix.terminal.client.api.virtualKkm

import java.math.BigDecimal

import ru.lanterix.terminal.client.database.ShiftDocument

internal object EncashmentCashInRegister : (ShiftDocument) -> BigDecimal {
    override fun invoke(shift: ShiftDocument): BigDecimal {
        return shift.sellCounters!!.totalCashInRegister
    }
}
