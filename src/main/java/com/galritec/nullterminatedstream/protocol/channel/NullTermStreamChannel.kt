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
    override fun close() {
        cancellationChannel.trySend(Unit)
        sendChannel.close()
        receiveChannel.cancel()
    }

    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Since 1.2.0, binary compatibility with versions <= 1.1.x"
    )
    override fun cancel() {
        receiveChannel.cancel()
    }

    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Since 1.2.0, binary compatibility with versions <= 1.1.x"
    )
    override fun cancel(cause: Throwable?): Boolean {
        return receiveChannel.cancel(cause)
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

    override val onReceiveOrNull: SelectClause1<ICommand?>
        get() = receiveChannel.onReceiveOrNull

    override fun iterator(): ChannelIterator<ICommand> {
        return receiveChannel.iterator()
    }

    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Deprecated in the favour of 'tryReceive'. Please note that the provided replacement does not rethrow channel's close cause as 'poll' did, for the precise replacement please refer to the 'poll' documentation",
        replaceWith = ReplaceWith("tryReceive().getOrNull()")
    )
    override fun poll(): ICommand? {
        return receiveChannel.poll()
    }

    override suspend fun receive(): ICommand {
        return receiveChannel.receive()
    }

    override suspend fun receiveCatching(): ChannelResult<ICommand> {
        return receiveChannel.receiveCatching()
    }

    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Deprecated in favor of 'receiveCatching'. Please note that the provided replacement does not rethrow channel's close cause as 'receiveOrNull' did, for the detailed replacement please refer to the 'receiveOrNull' documentation",
        replaceWith = ReplaceWith("receiveCatching().getOrNull()")
    )
    override suspend fun receiveOrNull(): ICommand? {
        return receiveChannel.receiveOrNull()
    }

    override fun tryReceive(): ChannelResult<ICommand> {
        return receiveChannel.tryReceive()
    }

    override val isClosedForSend: Boolean
        get() = sendChannel.isClosedForSend

    override val onSend: SelectClause2<ICommand, SendChannel<ICommand>>
        get() = sendChannel.onSend

    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "Deprecated in the favour of 'trySend' method",
        replaceWith = ReplaceWith("trySend(element).isSuccess")
    )
    override fun offer(element: ICommand): Boolean {
        return sendChannel.offer(element)
    }

    override suspend fun send(element: ICommand) {
        sendChannel.send(element)
    }

    override fun trySend(element: ICommand): ChannelResult<Unit> {
        return sendChannel.trySend(element)
    }

    override fun close(cause: Throwable?): Boolean {
        return sendChannel.close(cause)
    }

    override fun invokeOnClose(handler: (Throwable?) -> Unit) {
        sendChannel.invokeOnClose(handler)
    }
}
