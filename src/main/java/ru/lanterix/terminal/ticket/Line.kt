/*
 * Horizontal-rule element whose text form is the HLINE command.
 */
package ru.lanterix.terminal.ticket

internal class Line: Props("line") {
    override fun toString(): String = "HLINE"
}
