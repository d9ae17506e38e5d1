/*
 * Non-null views of ShiftDocument's optional counters and register values. Each throws
 * NullPointerException while its property is null.
 */
package ru.lanterix.terminal.client.database

val ShiftDocument.requiredSellCounters: ShiftSellCounters get() = sellCounters!!
val ShiftDocument.requiredNonFiscalCounters: ShiftOtherCounters get() = nonFiscalCounters!!
val ShiftDocument.requiredWriteOffCounters: ShiftOtherCounters get() = writeOffCounters!!
val ShiftDocument.requiredRegisterValues: ShiftRegisterValues get() = registerValues!!
