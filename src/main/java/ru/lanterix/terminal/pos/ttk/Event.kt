/*
 * Defines a closed set of event types, so a `when` over them can cover every case without an else
 * branch. Most are payload-free singletons; the others carry connection parameters, raw received
 * bytes, a parsed Response or a Throwable.
 */
package ru.lanterix.terminal.pos.ttk

sealed class Event {
    data class OnConnecting(val connectionParams: ConnectionParams): Event()
    object OnConnected: Event()
    object OnMessageSending: Event()
    object OnMessageSent: Event()
    object OnWaiting: Event()
    object OnReadingMessage: Event()
    /**
     * The generated equals and hashCode compare this array by reference, so two events holding
     * equal bytes are not equal.
     */
    data class OnDataReceived(val data: ByteArray): Event()
    data class OnMessage(val message: Response): Event()
    object OnDisconnecting: Event()
    object OnDisconnected: Event()
    data class OnException(val exc: Throwable): Event()
}
