/*
 * Supplies the full X report in-progress log text as a String-returning function object.
 */
package ru.lanterix.terminal.pos.inpas

private object InpasPosDriverXFullReportInProgressMessage : () -> String {
    override fun invoke() = "xFullReport in progress"
}
