/*
 * Adapts a connected Ktor socket to InpasSocket. Send encodes a Command and writes the bytes, and
 * receive lets the coder read bytes one at a time. The read and write channels are opened once, at
 * construction. close() shuts the socket and then its SelectorManager.
 */
package ru.lanterix.terminal.pos.inpas.lowlevel.socket

import io.ktor.network.selector.SelectorManager
import io.ktor.network.sockets.Socket
import io.ktor.network.sockets.openReadChannel
import io.ktor.network.sockets.openWriteChannel
import io.ktor.utils.io.writeFully
import ru.lanterix.slf4j.Logger
import ru.lanterix.slf4j.info
import ru.lanterix.terminal.pos.inpas.lowlevel.coder.InpasByteCoder
import ru.lanterix.terminal.pos.inpas.lowlevel.model.Command

internal class InpasSocketImpl(
        private val selectorManager: SelectorManager,
        private val socket: Socket,
        private val inpasByteCoder: InpasByteCoder,
        logTag: String
) : InpasSocket {

    private val logger = Logger(logTag)

    private val receiveChannel = socket.openReadChannel()

    /**
     * With autoFlush, each writeFully sends its bytes without a separate flush call.
     */
    private val sendChannel = socket.openWriteChannel(autoFlush = true)

    /**
     * Reflects only the read channel; the write side is not checked.
     */
    override val isClosed get() = receiveChannel.isClosedForRead

    override suspend fun send(command: Command) {
        inpasByteCoder
                .encode(command)
                .also { sendChannel.writeFully(it) }
    }

    override suspend fun receive(): Command {
        // Passes readByte as the supplier, so decode suspends for each byte and consumes only as
        // many bytes as it asks for.
        return inpasByteCoder.decode(receiveChannel::readByte)
    }

    override fun close() {
        logger.info { "Closing socket" }
        socket.close()
        selectorManager.close()
    }
}
