/*
 * Contract for one request/response exchange over an InpasSocket, using integer-keyed field maps.
 */
package ru.lanterix.terminal.pos.inpas.statemachine

import ru.lanterix.terminal.pos.inpas.lowlevel.socket.InpasSocket

interface InpasStateMachine {
    suspend fun process(inpasSocket: InpasSocket, message: Map<Int, String>): Map<Int, String>
}
