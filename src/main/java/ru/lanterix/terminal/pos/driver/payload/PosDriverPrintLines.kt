/*
 * Wrapper for cancel and report results, in which printLines itself may be null.
 */
package ru.lanterix.terminal.pos.driver.payload

data class PosDriverPrintLines(
    val printLines: List<List<String>>?
)
