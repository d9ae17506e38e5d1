/*
 * Opens a TCP connection to an EFTPOS terminal on the IO dispatcher and runs the caller's block
 * with an EftposScope for sending and receiving parsed messages. Bytes go through the parser in
 * both directions. A send first reopens the connection if the terminal has closed it. A child job
 * ties the block's lifetime to close(), and the finally block releases the selector and socket.
 */
package ru.lanterix.terminal.pos.eftpos.lowlevel.socket

import io.ktor.network.selector.SelectorManager
import io.ktor.network.sockets.Socket
import io.ktor.network.sockets.aSocket
import io.ktor.network.sockets.openReadChannel
import io.ktor.network.sockets.openWriteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.writeFully
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import ru.lanterix.slf4j.debug
import ru.lanterix.slf4j.info
import ru.lanterix.terminal.pos.eftpos.lowlevel.message.EftposMessage
import ru.lanterix.terminal.pos.eftpos.lowlevel.parser.EftposParser

internal class EftposSocketImpl(
    private val parser: EftposParser,
    logTag: String,
) : EftposSocket {

    private val logger = ru.lanterix.slf4j.Logger(logTag)

    override suspend fun connect(host: String, port: Int, scope: suspend EftposScope.() -> Unit): Unit =
        withContext(Dispatchers.IO) {
            logger.info { "Connecting to $host:$port" }

            // One selector serves every socket opened here, including reconnects, and is released
            // only in the finally block.
            val selectorManager = SelectorManager(Dispatchers.IO)
            var socket: Socket? = null
            var fromServer: ByteReadChannel? = null
            var toServer: ByteWriteChannel? = null

            suspend fun connectImpl() {
                // Closing the previous socket first keeps one connection open at a time; on the
                // first call socket is null and nothing is closed.
                socket?.close()
                // A connect slower than 10 seconds throws TimeoutCancellationException out of
                // connect or send.
                withTimeout(10_000L) {
                    val s = aSocket(selectorManager).tcp().connect(host, port)
                    socket = s
                    fromServer = s.openReadChannel()
                    toServer = s.openWriteChannel(autoFlush = true)
                }
            }

            // Reopens the connection while the terminal side is closed
            suspend fun reconnect() {
                withTimeout(10_000L) {
                    // True both when no channel exists yet (null != false) and when the terminal
                    // closed it; each pass sleeps 1.5 s, so the 10 s limit allows about six passes
                    // at most.
                    while (fromServer?.isClosedForRead != false) {
                        logger.info { "Connection closed by terminal. Reconnecting to $host:$port" }
                        delay(1000L)
                        connectImpl()
                        delay(500L)
                    }
                }
            }
            try {
                connectImpl()

                logger.debug { "Connected to $host:$port" }

                coroutineScope {
                    // Child of the coroutineScope job, so close() cancels the caller's block and
                    // its launches without cancelling the outer scope.
                    val job = Job(coroutineContext[Job])
                    val eftposScope = object : EftposScope, CoroutineScope by this + job {
                        override suspend fun send(message: EftposMessage) {
                            reconnect()
                            val bytes = parser.serialize(message)
                            toServer!!.writeFully(bytes)
                        }

                        override suspend fun receive(): EftposMessage {
                            // The parser pulls bytes one at a time through readByte, suspending
                            // until data arrives; no reconnect happens here.
                            return fromServer!!.run { parser.deserialize(::readByte) }
                        }

                        override fun close() {
                            job.cancel()
                        }
                    }
                    launch(job) {
                        eftposScope.scope()
                        // Lets the job finish once its children end, so join below returns and the
                        // scope exits.
                        job.complete()
                    }

                    job.join()
                }

                logger.debug { "Closing connection to $host:$port" }
            } finally {
                // Runs on success, failure, timeout or cancellation.
                selectorManager.close()
                socket?.close()
                logger.info { "Closed connection to $host:$port" }
            }
        }
}
