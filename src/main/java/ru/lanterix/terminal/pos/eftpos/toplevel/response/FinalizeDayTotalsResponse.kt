/*
 * Bundles a FinalizeDayTotalsResponseMessage with a list of text lines, giving one Response that
 * holds both.
 */
package ru.lanterix.terminal.pos.eftpos.toplevel.response

import ru.lanterix.terminal.pos.eftpos.lowlevel.message.FinalizeDayTotalsResponseMessage

data class FinalizeDayTotalsResponse(
    val response: FinalizeDayTotalsResponseMessage,
    val lines: List<String>
) : Response
