/*
 * Font choice that renders as a FONT A/B markup command.
 */
package ru.lanterix.terminal.ticket

internal sealed class Font {
    override fun toString() = when (this) {
        is FontA -> "FONT A END\n"
        is FontB -> "FONT B END\n"
    }
}
