/*
 * connect opens a TCP socket through Ktor and ties it to three channels using three detached
 * coroutines from com.galritec.utils.launch. One decodes each frame that readByteArray delivers
 * for DELIMITER into an ICommand and passes it to receiveChannel. One encodes every command from
 * sendChannel and writes it followed by the delimiter. The third waits on cancellationChannel,
 * then closes the socket and its selector. A frame that fails to decode is logged and skipped; the
 * connection stays open.
 */
package com.galritec.nullterminatedstream.protocol

import com.galritec.nullterminatedstream.protocol.channel.INullTermStreamChannel
import com.galritec.nullterminatedstream.protocol.channel.NullTermStreamChannel
import com.galritec.nullterminatedstream.protocol.extension.readByteArray
import com.galritec.nullterminatedstream.protocol.model.ICommand
import com.galritec.utils.launch
import io.ktor.network.selector.SelectorManager
import io.ktor.network.sockets.aSocket
import io.ktor.network.sockets.openReadChannel
import io.ktor.network.sockets.openWriteChannel
import io.ktor.utils.io.writeFully
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.slf4j.LoggerFactory

/**
 * TCP: every command travels as its JSON text followed by a NUL byte.
 */
class NullTermStreamProtocol(private val json: Json) : INullTermStreamProtocol {

    override suspend fun connect(ip: String, port: Int): INullTermStreamChannel {
        val selectorManager = SelectorManager(Dispatchers.IO)
        val socket = aSocket(selectorManager).tcp().connect(ip, port)
        val readChannel = socket.openReadChannel()
        val writeChannel = socket.openWriteChannel(autoFlush = true)
        // These are rendezvous channels. While a decoded command waits in send for a receiver, the
        // read loop does not return to the socket.
        val receiveChannel = Channel<ICommand>()
        val sendChannel = Channel<ICommand>()
        // CONFLATED: a close request never suspends its sender, and repeated requests collapse
        // into one.
        val cancellationChannel = Channel<Unit>(Channel.CONFLATED)

        launch {
            try {
                readChannel.readByteArray(DELIMITER) { frame ->
                    val text = frame.decodeToString()
                    try {
                        // The "command" key picks the concrete ICommand, and with Default, unknown
                        // keys are ignored.
                        receiveChannel.send(json.decodeFromString<ICommand>(text))
                    } catch (exception: SerializationException) {
                        logger.warn("Malformed frame skipped: $text", exception)
                    }
                }
            } finally {
                // The other side closed the connection: receivers see the end of the commands.
                receiveChannel.close()
            }
        }
        launch {
            for (command in sendChannel) {
                // The command's JSON is encoded as UTF-8 with one zero byte appended, the same
                // delimiter the reader splits on.
                writeChannel.writeFully(json.encodeToString<ICommand>(command).encodeToByteArray() + DELIMITER)
            }
        }
        launch {
            // Returns on the first Unit or when the channel is closed, so closing it also tears
            // the socket down.
            cancellationChannel.receiveCatching()
            socket.close()
            selectorManager.close()
        }
        return NullTermStreamChannel(receiveChannel, sendChannel, cancellationChannel)
    }

    companion object {
        /**
         * JSON escapes control characters, so an encoded command never contains a raw zero byte
         * that could end a frame early.
         */
        private const val DELIMITER: Byte = 0

        private val logger = LoggerFactory.getLogger(NullTermStreamProtocol::class.java)

        val Default: INullTermStreamProtocol = NullTermStreamProtocol(Json { ignoreUnknownKeys = true })
    }
}
