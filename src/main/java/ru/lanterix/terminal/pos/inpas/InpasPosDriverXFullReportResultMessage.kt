/*
 * Formats the full X report result log line from print lines, only when invoked.
 */
package ru.lanterix.terminal.pos.inpas

import ru.lanterix.terminal.pos.driver.payload.PosDriverPrintLines

private class InpasPosDriverXFullReportResultMessage(private val result: PosDriverPrintLines) : () -> String {
    override fun invoke() = "xFullReport result: $result"
}
