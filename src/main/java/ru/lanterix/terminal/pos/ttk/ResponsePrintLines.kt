/*
 * Splits the receipt on ~S into chunks of lines, CR removed.
 */
package ru.lanterix.terminal.pos.ttk

internal fun Response.printLines(): List<List<String>>? {
    return receipt?.run {
        replace("\r", "").split("~S").filter { it.isNotEmpty() }.map { it.split("\n") }
    }
}
