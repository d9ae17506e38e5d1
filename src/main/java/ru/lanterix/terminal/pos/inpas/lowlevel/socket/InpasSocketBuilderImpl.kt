/*
 * Opens a Ktor TCP connection on a new SelectorManager that runs on Dispatchers.IO. It wraps the
 * connection in an InpasSocketImpl, together with the shared coder and the log tag.
 */
package ru.lanterix.terminal.pos.inpas.lowlevel.socket

import io.ktor.network.selector.SelectorManager
import io.ktor.network.sockets.aSocket
import kotlinx.coroutines.Dispatchers
import ru.lanterix.slf4j.Logger
import ru.lanterix.slf4j.info
import ru.lanterix.terminal.pos.inpas.lowlevel.coder.InpasByteCoder

internal class InpasSocketBuilderImpl(
        private val inpasByteCoder: InpasByteCoder,
        private val logTag: String
) : InpasSocketBuilder {

    private val logger = Logger(logTag)

    override suspend fun connect(host: String, port: Int): InpasSocket {
        logger.info { "Socket Creating" }
        // Each connect creates its own selector, which is handed to the socket and closed in its
        // close(). Callers must therefore close every socket they get.
        val selectorManager = SelectorManager(Dispatchers.IO)
        val aSocket = aSocket(selectorManager).tcp()
        val socket = aSocket.connect(host, port)
        val inpasSocket = InpasSocketImpl(
                selectorManager,
                socket,
                inpasByteCoder,
                logTag
        )
        logger.info { "Socket Created" }
        return inpasSocket
    }
}
