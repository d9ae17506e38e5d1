/*
 * Supplies the log text for a Z report that has started running.
 */
package ru.lanterix.terminal.pos.inpas

internal object InpasPosDriverZReport3Progress : () -> String {

    override fun invoke() =
        "zReport in progress"
}
