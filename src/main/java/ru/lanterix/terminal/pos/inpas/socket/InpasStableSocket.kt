/*
 * Contract for sending a field map and receiving the response map, and for closing the connection.
 */
package ru.lanterix.terminal.pos.inpas.socket

interface InpasStableSocket {
    suspend fun request(message: Map<Int, String>): Map<Int, String>
    fun closeCurrentSocket()
}
