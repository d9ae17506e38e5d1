/*
 * Contract for suspending creation of an InpasSocket connected to a host and port.
 */
package ru.lanterix.terminal.pos.inpas.lowlevel.socket

internal interface InpasSocketBuilder {
    suspend fun connect(host: String, port: Int): InpasSocket
}
