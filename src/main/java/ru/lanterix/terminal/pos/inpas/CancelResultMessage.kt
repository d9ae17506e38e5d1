/*
 * Function object that renders the print-lines result into cancel-result log text.
 */
package ru.lanterix.terminal.pos.inpas

import ru.lanterix.terminal.pos.driver.payload.PosDriverPrintLines

internal class CancelResultMessage(private val result: PosDriverPrintLines) : () -> Any {
    override fun invoke() = "cancel result: $result"
}
