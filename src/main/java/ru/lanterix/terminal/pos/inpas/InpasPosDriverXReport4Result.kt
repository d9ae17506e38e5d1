/*
 * Supplies log text for a finished X report, embedding the print lines through their string form.
 */
package ru.lanterix.terminal.pos.inpas

import ru.lanterix.terminal.pos.driver.payload.PosDriverPrintLines

internal class InpasPosDriverXReport4Result(
    private val result: PosDriverPrintLines,
) : () -> String {

    override fun invoke() =
        "xReport result: $result"
}
