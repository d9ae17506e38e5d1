/*
 * Holds a list of text lines as a Response; equality compares the lists element by element.
 */
package ru.lanterix.terminal.pos.eftpos.toplevel.response

data class ReportResponse(val lines: List<String>) : Response
