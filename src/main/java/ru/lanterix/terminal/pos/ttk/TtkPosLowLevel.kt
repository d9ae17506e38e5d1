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

import ru.lanterix.terminal.pos.driver.PosDriverOperationCancelledException
import ru.lanterix.terminal.pos.extensions.toReadable

internal class TtkPosLowLevel(
    internal val host: String,
    internal val port: Int
) {

    private val selectorManager = ActorSelectorManager(Dispatchers.IO)
    private lateinit var socket: Socket
    private lateinit var readChannel: ByteReadChannel
    private lateinit var writeChannel: ByteWriteChannel

    private val futuresMap = mutableMapOf<Long, CompletableDeferred<Response>>()
    private val statesMap = mutableMapOf<Long, (Response) -> Boolean>()

    private val queue: Queue<Request> = LinkedList()
    private var currentRequest: Request? = null
    private val json = Json(builderAction = jsonConfig)

    private val logger = LoggerFactory.getLogger("ttk/$host:$port")

    /**
     * Transitions run synchronously, and side effects call handleEvent again from inside
     * onTransition, so event handling nests on the calling thread.
     */
    private fun handleEvent(event: Event) {
        stateMachine.transition(event)
    }

    suspend fun disconnect() {
        coroutineScope {
            // Disconnecting is driven through OnException. Only states with an OnException handler
            // close the socket. Elsewhere the transition is invalid and is only logged.
            handleEvent(Event.OnException(PosDriverOperationCancelledException()))
        }
    }

    private val stateMachine = StateMachine.create<State, Event, SideEffect> {

        initialState(State.Disconnected)

        state<State.Disconnecting> {
            on(clientSocketRead()) {
                logger.info("SM> clientSocketRead().. -> DataReceived")
                transitionTo(State.DataReceived, SideEffect.ReadMessage)
            }
            on(messageSending()) {
                logger.info("SM> messageSending().. -> Disconnecting")
                dontTransition()
            }
            on(messageParsed()) {
                logger.info("SM> messageParsed().. -> Disconnecting")
                dontTransition()
            }
            on<Event.OnDisconnected> {
                logger.info("SM> OnDisconnected.. -> Disconnected")
                transitionTo(State.Disconnected)
            }
        }

        state<State.Disconnected> {
            on(clientSocketOpen()) {
                logger.info("SM> clientSocketOpen.. -> Connected")
                transitionTo(State.Connected, SideEffect.ConnectWithoutDelay)
            }
            on<Event.Connect> {
                logger.info("SM> Connect.. -> Connecting")
                transitionTo(State.Connecting, SideEffect.Connect)
            }
        }

        state<State.Waiting> {
            on<Event.OnDataReceived> {
                logger.info("SM> Waiting.. -> DataReceived")
                transitionTo(State.DataReceived, SideEffect.ReadMessage)
            }
        }

        state<State.Connecting> {
        }

        state<State.Connected> {
            on(clientSocketRead()) {
                logger.info("SM> clientSocketRead().. -> ReadingMessage")
                transitionTo(State.ReadingMessage, SideEffect.ReadMessage)
            }
            on<Event.OnException> {
                logger.info("SM> OnException.. -> Disconnecting")
                // The state is kept, and the Disconnect side effect then fires OnDisconnected or
                // OnDisconnecting from this same state.
                dontTransition(SideEffect.Disconnect)
            }
            on(messageSending()) {
                logger.info("SM> messageSending().. -> SendingMessage")
                transitionTo(State.SendingMessage)
            }
        }

        state<State.ReadingMessage> {
            on<Event.OnDataReceived> {
                logger.info("SM> OnDataReceived.. -> DataReceived")
                transitionTo(State.DataReceived, SideEffect.ReadMessage)
            }
            on<Event.OnDisconnected> {
                logger.info("SM> OnDisconnected.. -> Disconnecting")
                transitionTo(State.Disconnecting)
            }
            on<Event.OnException> {
                logger.info("SM> OnException.. -> Disconnecting")
                dontTransition(sideEffect = SideEffect.Disconnect)
            }
        }

        state<State.DataReceived> {
            on(messageParsed()) {
                logger.info("SM> messageParsed().. -> Connected")
                transitionTo(State.Connected)
            }

            on<Event.OnMessage> {
                logger.info("SM> OnMessage.. -> MessageReceived")
                transitionTo(State.MessageReceived)
            }
            on<Event.OnException> {
                logger.info("SM> OnException.. -> Disconnecting")
                dontTransition(sideEffect = SideEffect.Disconnect)
            }
        }

        state<State.MessageReceived> {
            on<Event.OnException> {
                logger.info("SM> OnException.. -> Disconnecting")
                // Only from MessageReceived does an exception move the machine to Disconnecting
                // before the socket is closed.
                transitionTo(State.Disconnecting, sideEffect = SideEffect.Disconnect)
            }

            on(messageSending()) {
                logger.info("SM> messageSending().. -> SendingMessage")
                transitionTo(State.SendingMessage)
            }

            on(clientSocketRead()) {
                logger.info("SM> clientSocketRead().. -> Connected")
                transitionTo(State.Connected)
            }
        }

        state<State.Error> {
            on<Event.OnMessageSent> {
                logger.info("SM> OnMessageSent.. -> Disconnecting")
                dontTransition()
            }
        }

        state<State.SendingMessage> {
            on<Event.OnException> {
                logger.info("SM> OnException.. -> Disconnecting")
                dontTransition(sideEffect = SideEffect.Disconnect)
            }
            on<Event.OnMessageSent> {
                logger.info("SM> OnMessageSent.. -> Waiting")
                transitionTo(State.Waiting)
            }
        }

        onTransition {
            logger.info("SM> onTransition: $it")
            if (it is StateMachine.Transition.Invalid) {
                val event = it.event
                val state = it.fromState
                logger.error("Invalid $state from $event")
            }

            // Invalid transitions carry no side effect, so nothing more runs for them.
            val validTransition = it as? StateMachine.Transition.Valid
                ?: return@onTransition

            logger.info("SM> validTransition: ${validTransition.sideEffect?.let { sideEffect -> sideEffect::class.simpleName }}")

            when (val sideEffect = validTransition.sideEffect) {
                is SideEffect.Connect -> connectSocket(params = ConnectionParams(host = host, port = port))
                is SideEffect.ReadMessage -> readMessage()
                is SideEffect.SendMessage -> sendMessage(sideEffect.data)
                is SideEffect.ConnectWithoutDelay -> {

                }

                is SideEffect.Disconnect -> {
                    logger.info("SM> SideEffect.Disconnect.. -> (send queue #: ${queue.size})")
                    // The socket stays uninitialised if connecting failed before assignment, so
                    // every access is guarded.
                    if (::socket.isInitialized) {
                        socket.close()
                    }
                    logger.info("SM> after close Socket.. -> (isOpen=${::socket.isInitialized})")
                    // A closed socket reports OnDisconnected. One still open only gets
                    // OnDisconnecting.
                    if (::socket.isInitialized && socket.isClosed) {
                        logger.info("SM> SideEffect.Disconnect.. -> (Initiated=${::socket.isInitialized}, closed=${socket.isClosed})")
                        handleEvent(Event.OnDisconnected)
                    } else {
                        if (::socket.isInitialized) {
                            handleEvent(Event.OnDisconnecting)
                        }
                    }
                }
            }
        }

    }
    /**
     * Matchers select by event class only, whatever data the event carries.
     */
    private fun clientSocketOpen(): StateMachine.Matcher<Event, Event.OnConnected> =
        StateMachine.Matcher.any(Event.OnConnected::class.java)

    private fun clientSocketRead(): StateMachine.Matcher<Event, Event.OnDataReceived> =
        StateMachine.Matcher.any(Event.OnDataReceived::class.java)

    private fun socketException(): StateMachine.Matcher<Event, Event.OnException> =
        StateMachine.Matcher.any(Event.OnException::class.java)

    private fun messageParsed(): StateMachine.Matcher<Event, Event.OnMessage> =
        StateMachine.Matcher.any(Event.OnMessage::class.java)

    private fun messageSending(): StateMachine.Matcher<Event, Event.OnMessageSending> =
        StateMachine.Matcher.any(Event.OnMessageSending::class.java)

    private fun connectSocket(
        params: ConnectionParams
    ) {
        logger.info("Connecting ...")

        try {
            runBlocking {
                // The connect and channel setup must finish within 10 s. A timeout throws inside
                // the try and becomes OnException.
                withTimeout(10000) {
                    socket = aSocket(selectorManager).tcp().connect(params.host, params.port)
                    readChannel = socket.openReadChannel()
                    // With autoFlush, each write is pushed out without an explicit flush.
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

    private fun sendMessage(request: Request) {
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

            runBlocking {
                writeChannel.writeAvailable(data + payload)
            }

            handleEvent(Event.OnMessageSent)
        } catch (e: Exception) {
            handleEvent(Event.OnException(e))
        }
    }

    private fun readMessage() {
        // The read blocks the thread that dispatched the transition. The resulting event is fed
        // back only after runBlocking returns.
        handleEvent(
            runBlocking {
                try {
                    val tmpBuffer = ByteArray(2)
                    readChannel.awaitContent()
                    var read = readChannel.readAvailable(tmpBuffer)
                    // A negative count means the peer closed the channel before a length arrived.
                    if (read < 0) {
                        return@runBlocking Event.OnDisconnecting
                    }
                    // Bytes are masked to 0..255 before combining, so negative signed bytes don't
                    // smear into the high bits; 0x01 0x2C gives 256 + 44 = 300.
                    val len = (tmpBuffer[0].toInt() and 0xFF shl 8) or (tmpBuffer[1].toInt() and 0xFF)
                    logger.info("RCV (${len})> ${tmpBuffer.toReadable()}")

                    // The length read here includes the marker bytes, so they end up in this
                    // buffer and parseMessage strips them. A length of 0 gives an empty buffer and
                    // skips the loop.
                    val tmpResponseBuffer = ByteArray(len)
                    read = readChannel.readAvailable(tmpResponseBuffer)
                    if (read < 0) {
                        return@runBlocking Event.OnDisconnecting
                    }
                    // readAvailable returns only what is buffered, so reading repeats until len
                    // bytes arrive. A negative count means the channel closed mid-frame.
                    while (read < len) {
                        val tmpRead = readChannel.readAvailable(tmpResponseBuffer, read, len - read)
                        if (tmpRead < 0) {
                            return@runBlocking Event.OnDisconnecting
                        }
                        read += tmpRead
                    }
                    logger.info("RCV> ${tmpResponseBuffer.toReadable()}")

                    Event.OnDataReceived(tmpResponseBuffer)
                } catch (e: Exception) {
                    // Read failures become an event rather than propagating out of the side
                    // effect.
                    Event.OnException(e)
                }
            }
        )
    }

    private fun parseMessage(data: ByteArray) {
        logger.info("parseMessage...")
        var buffer = data
        // Strip the two-byte marker (0x96 0xF2 or 0x97 0xF2) if present
        if (data[0] == 0x96.toByte() && data[1] == 0xF2.toByte()) {
            buffer = data.copyOfRange(2, data.size)
        } else if (data[0] == 0x97.toByte() && data[1] == 0xF2.toByte()) {
            buffer = data.copyOfRange(2, data.size)
        }
        try {
            val response = buffer.toResponse()
            handleEvent(Event.OnMessage(response))
        } catch (e: Throwable) {
            handleEvent(Event.OnException(e))
        }
    }

    suspend fun send(request: Request, resultMessage: (Response) -> Boolean): Deferred<Response> =
        coroutineScope {
            logger.info("sendMessage...")
            val future = CompletableDeferred<Response>()

            // Entries are keyed by ern, so a second request with the same ern replaces the earlier
            // future and predicate.
            futuresMap[request.ern] = future
            statesMap[request.ern] = resultMessage
            queue.add(request)

            // coroutineScope waits for this async child, so send suspends until something
            // completes the future, and the Deferred it returns is already finished.
            async {
                future.await()
            }
        }
}
