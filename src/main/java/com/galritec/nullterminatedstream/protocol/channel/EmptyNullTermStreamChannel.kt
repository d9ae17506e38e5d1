package com.galritec.nullterminatedstream.protocol.channel

import com.galritec.nullterminatedstream.protocol.model.ICommand
import kotlinx.coroutines.channels.Channel

/**
 * Connected to nothing: nothing arrives and what is sent is not read.
 */
class EmptyNullTermStreamChannel(
    private val channel: Channel<ICommand> = Channel(),
) : INullTermStreamChannel, Channel<ICommand> by channel {
    override fun close() {
        channel.close()
    }
}
