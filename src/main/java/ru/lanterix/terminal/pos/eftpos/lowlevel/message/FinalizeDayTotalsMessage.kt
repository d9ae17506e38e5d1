/*
 * Day-totals finalisation request with class '2' and code '1', whose content is always empty.
 */
package ru.lanterix.terminal.pos.eftpos.lowlevel.message

data class FinalizeDayTotalsMessage(override val terminalId: Long) : EftposMessage {
    override val clazz get() = '2'
    override val code get() = '1'
    override val content: String get() = ""
}
