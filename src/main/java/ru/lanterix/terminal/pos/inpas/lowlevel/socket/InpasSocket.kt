/*
 * Closable contract for sending and receiving Command values as suspend calls, plus a flag for
 * whether the read side is closed.
 */
package ru.lanterix.terminal.pos.inpas.lowlevel.socket

import ru.lanterix.terminal.pos.inpas.lowlevel.model.Command

interface InpasSocket : AutoCloseable {

    suspend fun send(command: Command)

    /**
     * Флаг закрытия канала чтения Socket
     */
    val isClosed: Boolean

    suspend fun receive(): Command
}
