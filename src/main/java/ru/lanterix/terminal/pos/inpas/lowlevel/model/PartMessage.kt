/*
 * A Command holding two maps from integer keys to strings, compared by value.
 */
package ru.lanterix.terminal.pos.inpas.lowlevel.model

data class PartMessage(
        val header: Map<Int, String>,
        val fields: Map<Int, String>
) : Command
