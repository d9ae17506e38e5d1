/*
 * Sends field maps over one shared socket connection to a fixed host and port. request logs the
 * map, gets a socket through socketScope and hands it to the state machine, which performs the
 * exchange. socketScope holds the mutex for the whole call, so requests run one at a time, and it
 * reconnects first when the socket is null or closed. closeCurrentSocket closes the socket without
 * the lock, and the next request then opens a new one.
 */
package ru.lanterix.terminal.pos.inpas.socket

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import ru.lanterix.slf4j.Logger
import ru.lanterix.slf4j.info
import ru.lanterix.terminal.pos.inpas.lowlevel.socket.InpasSocket
import ru.lanterix.terminal.pos.inpas.lowlevel.socket.InpasSocketBuilder
import ru.lanterix.terminal.pos.inpas.statemachine.InpasStateMachine

internal class InpasStableSocketImpl(
    val host: String,
    val port: Int,
    val inpasSocketBuilder: InpasSocketBuilder,
    private val inpasStateMachine: InpasStateMachine,
    logTag: String
) : InpasStableSocket {

    private val logger = Logger(logTag)
    private val mutex = Mutex()
    /**
     * Null until the first request, then replaced on each reconnect.
     */
    var socket: InpasSocket? = null

    override suspend fun request(message: Map<Int, String>): Map<Int, String> = socketScope { socket ->
        logger.info { "Requesting: $message" }
        inpasStateMachine.process(socket, message).also {
            logger.info { "Response: $it" }
        }
    }

    // Reconnects when there is no open socket, then runs the block under the lock
    private suspend inline fun <T> socketScope(invoke: (InpasSocket) -> T): T {
        return mutex.withLock {
            // A null socket also fails this check, so the first request always connects.
            if (socket?.isClosed == false) {
                invoke(socket!!)
            } else {
                // Connecting is limited to 10 × 1000 = 10000 ms. On timeout, withTimeout throws,
                // the block never runs and withLock releases the mutex.
                withTimeout(SOCKET_TIMEOUT_S * 1000L) {
                    socket = inpasSocketBuilder.connect(host, port)
                }
                invoke(socket!!)
            }
        }
    }

    /**
     * Runs without the mutex, so it does not wait for a request in progress.
     */
    override fun closeCurrentSocket() {
        logger.info { "Closing current socket" }
        socket?.close()
    }

    private companion object {
        const val SOCKET_TIMEOUT_S = 10
    }
}
