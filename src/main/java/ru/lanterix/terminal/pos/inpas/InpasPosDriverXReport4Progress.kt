/*
 * Supplies the log text for an X report that has started running.
 */
package ru.lanterix.terminal.pos.inpas

internal object InpasPosDriverXReport4Progress : () -> String {

    override fun invoke() =
        "xReport in progress"
}
