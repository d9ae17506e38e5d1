/*
 * Holds output as a list of text lines, typed as a Response.
 */
package ru.lanterix.terminal.pos.eftpos.toplevel.response

data class FullReportResponse(val lines: List<String>) : Response
