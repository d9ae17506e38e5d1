package ru.lanterix.terminal.pos.inpas.lowlevel.model

/**
 * A whole message (0x02): its fields by code.
 */
data class Message(
        val fields: Map<Int, String>
) : Command
