/*
 * Sealed set of connection and messaging states. The states that carry data hold the connection
 * parameters, the outgoing request, the raw bytes received, the parsed response or the failure.
 */
package ru.lanterix.terminal.pos.ttk

internal sealed class State {
    data class Connecting(internal val connectionParams: ConnectionParams) : State()
    object Connected : State()
    object Disconnecting : State()
    object Disconnected : State()
    object Waiting : State()
    object ReadingMessage : State()
    data class SendingMessage(internal val request: Request) : State()
    data class DataReceived(internal val data: ByteArray) : State()
    data class MessageReceived(internal val message: Response) : State()
    data class Error(internal val exc: Throwable) : State()
}
