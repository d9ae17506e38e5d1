/*
 * Supplies a fixed log message recording a disconnect call.
 */
package ru.lanterix.terminal.pos.inpas

internal object DisconnectCalled : () -> String {
    override fun invoke() = "disconnect()"
}
