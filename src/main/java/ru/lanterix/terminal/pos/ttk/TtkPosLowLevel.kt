/*
 * Keeps one TCP connection to a payment terminal and moves it through a state machine, framing
 * each outgoing request with a length header and reading length-prefixed replies. Callers use
 * send, which registers a deferred and an acceptance predicate under the request's ern, queues the
 * request, and starts a connection when the machine is disconnected. The connect, write, read and
 * parse helpers report their outcome only by firing events through handleEvent, so the machine
 * picks the next step. The MessageReceived state matches each parsed reply to the current request
 * and completes its deferred.
 */
package ru.lanterix.terminal.pos.ttk

import com.tinder.StateMachine

import io.ktor.network.selector.ActorSelectorManager
import io.ktor.network.sockets.Socket
import io.ktor.network.sockets.aSocket
import io.ktor.network.sockets.isClosed
import io.ktor.network.sockets.openReadChannel
import io.ktor.network.sockets.openWriteChannel
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.readAvailable
import io.ktor.utils.io.writeAvailable

import java.util.LinkedList
import java.util.Queue

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import org.slf4j.LoggerFactory
import ru.lanterix.terminal.ticket.templates2.jsonConfig

import ru.lanterix.terminal.pos.driver.PosDriverOperationCancelledException
import ru.lanterix.terminal.pos.extensions.toReadable

internal class TtkPosLowLevel(
    internal val host: String,
    internal val port: Int
) {

    /**
     * One selector on the IO dispatcher, used to create the socket in connectSocket.
     */
    private val selectorManager = ActorSelectorManager(Dispatchers.IO)
    /**
     * Assigned only by connectSocket, so Disconnecting checks isInitialized before closing it.
     */
    internal lateinit var socket: Socket
    private lateinit var readChannel: ByteReadChannel
    private lateinit var writeChannel: ByteWriteChannel

    /**
     * Pending results keyed by ern; an entry is removed and completed only when its predicate
     * accepts a reply.
     */
    internal val futuresMap = mutableMapOf<Long, CompletableDeferred<Response>>()
    /**
     * Per-ern predicates that decide which reply finishes a request; any other reply leads to
     * another read.
     */
    internal val statesMap = mutableMapOf<Long, (Response) -> Boolean>()

    /**
     * Requests added by send and not yet taken; currentRequest is cleared once its reply is
     * accepted.
     */
    internal val queue: Queue<Request> = LinkedList()
    internal var currentRequest: Request? = null
    private val json = Json { jsonConfig() }

    internal val logger = LoggerFactory.getLogger("ttk/$host:$port")

    /**
     * Transitions run synchronously, so an onEnter that fires a new event recurses through this
     * method before returning.
     */
    internal fun handleEvent(event: Event) {
        stateMachine.transition(event)
    }

    /**
     * Signals shutdown by firing an exception event that carries a cancellation exception, not a
     * separate disconnect event.
     */
    suspend fun disconnect() {
        coroutineScope {
            handleEvent(Event.OnException(PosDriverOperationCancelledException()))
        }
    }

    private val stateMachine = StateMachine.create<State, Event, SideEffect> {

        initialState(State.Disconnected)

        state<State.Disconnected>(TtkPosLowLevelStateMachine2(this@TtkPosLowLevel))
        state<State.Connecting>(TtkPosLowLevelStateMachine4(this@TtkPosLowLevel))
        state<State.Connected>(TtkPosLowLevelStateMachine5(this@TtkPosLowLevel))
        state<State.SendingMessage>(SendingMessageStateDefinition(this@TtkPosLowLevel))
        state<State.Waiting>(TtkPosLowLevelStateMachine3(this@TtkPosLowLevel))
        state<State.ReadingMessage>(ReadingMessageStateDefinition(this@TtkPosLowLevel))
        state<State.DataReceived>(DataReceivedStateDefinition(this@TtkPosLowLevel))
        state<State.MessageReceived> {
            onEnter {
                logger.info("ENTER STATE> ${this::class.java.simpleName}")
                // The reply that the request's predicate accepts completes it; any other (INF) is
                // followed by another read.
                val ern = currentRequest?.ern
                if (ern != null && statesMap[ern]?.invoke(message) == true) {
                    statesMap.remove(ern)
                    futuresMap.remove(ern)?.complete(message)
                    currentRequest = null
                    handleEvent(Event.OnMessageSent)
                } else {
                    handleEvent(Event.OnReadingMessage)
                }
            }
            on<Event.OnMessageSent> { transitionTo(State.Connected) }
            on<Event.OnReadingMessage> { transitionTo(State.ReadingMessage) }
        }
        state<State.Disconnecting> {
            onEnter {
                logger.info("ENTER STATE> ${this::class.java.simpleName}")
                // The socket may never have been assigned if the first connect attempt failed.
                if (::socket.isInitialized) socket.close()
                handleEvent(Event.OnDisconnected)
            }
            on<Event.OnDisconnected> { transitionTo(State.Disconnected) }
        }
        state<State.Error>(TtkPosLowLevelStateMachine6(this@TtkPosLowLevel))

        onTransition(TtkPosLowLevelStateMachine1_11(this@TtkPosLowLevel))
    }
    /**
     * Each matcher accepts any event of its class, whatever its payload.
     */
    internal fun clientSocketOpen(): StateMachine.Matcher<Event, Event.OnConnected> =
        StateMachine.Matcher.any(Event.OnConnected::class.java)

    internal fun clientSocketRead(): StateMachine.Matcher<Event, Event.OnDataReceived> =
        StateMachine.Matcher.any(Event.OnDataReceived::class.java)

    internal fun socketException(): StateMachine.Matcher<Event, Event.OnException> =
        StateMachine.Matcher.any(Event.OnException::class.java)

    internal fun messageParsed(): StateMachine.Matcher<Event, Event.OnMessage> =
        StateMachine.Matcher.any(Event.OnMessage::class.java)

    internal fun messageSending(): StateMachine.Matcher<Event, Event.OnMessageSending> =
        StateMachine.Matcher.any(Event.OnMessageSending::class.java)

    internal fun connectSocket(
        params: ConnectionParams
    ) {
        logger.info("Connecting ...")

        try {
            runBlocking {
                // Connecting and opening both channels must finish within 10 seconds; a timeout
                // throws and is turned into an exception event below.
                withTimeout(10000) {
                    socket = aSocket(selectorManager).tcp().connect(params.host, params.port)
                    readChannel = socket.openReadChannel()
                    writeChannel = socket.openWriteChannel(autoFlush = true)
                }
            }
            logger.info("...connected")
            handleEvent(Event.OnConnected)
        } catch (e: Exception) {
            logger.info("...failed: ${e.message}")
            handleEvent(Event.OnException(e))
        }
    }

    internal fun sendMessage(request: Request) {
        try {
            logger.info("Sending ${json.encodeToString(request)}")
            val payload = RequestBuilder().build(request)
            // Header: big-endian length (payload + 2 marker bytes), then the 0x96 0xF2 marker
            val l = payload.size + 2
            val data = byteArrayOf(
                (l shr 8 and 0b1111_1111).toByte(),
                (l and 0b1111_1111).toByte(),
                0x96.toByte(),
                0xF2.toByte()
            )

            logger.info("SEND> ${data.toReadable()} ${payload.toReadable()}")

            // Blocks the thread that is handling the event until the write returns; autoFlush
            // pushes the bytes out without an explicit flush.
            runBlocking {
                writeChannel.writeAvailable(data + payload)
            }

            handleEvent(Event.OnMessageSent)
        } catch (e: Exception) {
            handleEvent(Event.OnException(e))
        }
    }

    internal fun readMessage() {
        handleEvent(
            runBlocking {
                try {
                    val tmpBuffer = ByteArray(2)
                    readChannel.awaitContent()
                    // A negative count means the channel was closed by the peer, which becomes a
                    // disconnect instead of an error.
                    var read = readChannel.readAvailable(tmpBuffer)
                    if (read < 0) {
                        return@runBlocking Event.OnDisconnecting
                    }
                    // The two bytes are read as an unsigned big-endian length, e.g. 0x01 0x2C
                    // gives 300.
                    val len = (tmpBuffer[0].toInt() and 0xFF shl 8) or (tmpBuffer[1].toInt() and 0xFF)
                    logger.info("RCV (${len})> ${tmpBuffer.toReadable()}")

                    val tmpResponseBuffer = ByteArray(len)
                    read = readChannel.readAvailable(tmpResponseBuffer)
                    if (read < 0) {
                        return@runBlocking Event.OnDisconnecting
                    }
                    // readAvailable may return fewer bytes than asked, so reading continues at the
                    // current offset until all len bytes are in.
                    while (read < len) {
                        val tmpRead = readChannel.readAvailable(tmpResponseBuffer, read, len - read)
                        if (tmpRead < 0) {
                            return@runBlocking Event.OnDisconnecting
                        }
                        read += tmpRead
                    }
                    logger.info("RCV> ${tmpResponseBuffer.toReadable()}")

                    // The frame still begins with its marker bytes, which parseMessage removes.
                    Event.OnDataReceived(tmpResponseBuffer)
                } catch (e: Exception) {
                    Event.OnException(e)
                }
            }
        )
    }

    internal fun parseMessage(data: ByteArray) {
        logger.info("parseMessage...")
        var buffer = data
        // Strip the two-byte marker (0x96 0xF2 or 0x97 0xF2) if present
        if (data[0] == 0x96.toByte() && data[1] == 0xF2.toByte()) {
            buffer = data.copyOfRange(2, data.size)
        } else if (data[0] == 0x97.toByte() && data[1] == 0xF2.toByte()) {
            buffer = data.copyOfRange(2, data.size)
        }
        try {
            // Any parse failure, including a Throwable that is not an Exception, becomes an
            // exception event.
            val response = buffer.toResponse()
            handleEvent(Event.OnMessage(response))
        } catch (e: Throwable) {
            handleEvent(Event.OnException(e))
        }
    }

    /**
     * Because coroutineScope waits for its async child, send suspends until the reply is accepted,
     * and the Deferred it returns is already completed.
     */
    suspend fun send(request: Request, resultMessage: (Response) -> Boolean): Deferred<Response> =
        coroutineScope {
            logger.info("sendMessage...")
            val future = CompletableDeferred<Response>()

            // A second request with the same ern replaces the earlier future and predicate.
            futuresMap[request.ern] = future
            statesMap[request.ern] = resultMessage
            queue.add(request)
            // A connection is started only from Disconnected; in any other state the queued
            // request waits for the machine to pick it up.
            if (stateMachine.state == State.Disconnected) handleEvent(Event.OnConnecting(ConnectionParams(host, port)))

            async {
                future.await()
            }
        }
}
