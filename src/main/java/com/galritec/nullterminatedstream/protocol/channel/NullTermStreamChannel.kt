/*
 * Combines three coroutine channels into one two-way command channel. Receiving, iteration and
 * receive select clauses go to the receive channel, and sending goes to the send channel. Closing
 * without a cause also posts a signal on a separate cancellation channel and shuts both
 * directions.
 */
package com.galritec.nullterminatedstream.protocol.channel

import com.galritec.nullterminatedstream.protocol.model.ICommand
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.selects.SelectClause1
import kotlinx.coroutines.selects.SelectClause2

class NullTermStreamChannel(
    private val receiveChannel: ReceiveChannel<ICommand>,
    private val sendChannel: SendChannel<ICommand>,
    private val cancellationChannel: SendChannel<Unit>
) : INullTermStreamChannel, ReceiveChannel<ICommand>, SendChannel<ICommand> {
    /**
     * The signal uses non-suspending trySend, so close() never blocks, but the signal is silently
     * dropped if that channel is full or closed. Then the send side stops taking commands and the
     * receive side discards anything buffered.
     */
    override fun close() {
        cancellationChannel.trySend(Unit)
        sendChannel.close()
        receiveChannel.cancel()
    }

    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Since 1.2.0, binary compatibility with versions <= 1.1.x"
    )
    /**
     * HIDDEN deprecation hides these overloads from Kotlin source while the JVM methods stay
     * callable.
     */
    override fun cancel() {
        receiveChannel.cancel()
    }

    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Since 1.2.0, binary compatibility with versions <= 1.1.x"
    )
    override fun cancel(cause: Throwable?): Boolean {
        // A cause that is not a CancellationException becomes null, so the default cause is used,
        // and true is returned regardless.
        receiveChannel.cancel(cause as? CancellationException)
        return true
    }

    override fun cancel(cause: CancellationException?) {
        receiveChannel.cancel(cause)
    }

    override val isClosedForReceive: Boolean
        get() = receiveChannel.isClosedForReceive

    override val isEmpty: Boolean
        get() = receiveChannel.isEmpty

    override val onReceive: SelectClause1<ICommand>
        get() = receiveChannel.onReceive

    override val onReceiveCatching: SelectClause1<ChannelResult<ICommand>>
        get() = receiveChannel.onReceiveCatching

    override fun iterator(): ChannelIterator<ICommand> {
        return receiveChannel.iterator()
    }

    override suspend fun receive(): ICommand {
        return receiveChannel.receive()
    }

    override suspend fun receiveCatching(): ChannelResult<ICommand> {
        return receiveChannel.receiveCatching()
    }

    override fun tryReceive(): ChannelResult<ICommand> {
        return receiveChannel.tryReceive()
    }

    override val isClosedForSend: Boolean
        get() = sendChannel.isClosedForSend

    override val onSend: SelectClause2<ICommand, SendChannel<ICommand>>
        get() = sendChannel.onSend

    override suspend fun send(element: ICommand) {
        sendChannel.send(element)
    }

    override fun trySend(element: ICommand): ChannelResult<Unit> {
        return sendChannel.trySend(element)
    }

    /**
     * Unlike close(), this only closes the send side, posts no cancellation signal and leaves
     * receiving open.
     */
    override fun close(cause: Throwable?): Boolean {
        return sendChannel.close(cause)
    }

    /**
     * The handler is registered on the send channel only, so cancelling the receive side does not
     * fire it.
     */
    override fun invokeOnClose(handler: (Throwable?) -> Unit) {
        sendChannel.invokeOnClose(handler)
    }
}
