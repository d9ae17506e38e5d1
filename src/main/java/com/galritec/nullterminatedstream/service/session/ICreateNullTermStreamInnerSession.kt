/*
 * Declares a suspending factory that builds an inner session from four inputs: a source string, a
 * protocol channel, a cancellation channel and a collector that receives commands.
 */
package com.galritec.nullterminatedstream.service.session

import com.galritec.nullterminatedstream.protocol.channel.INullTermStreamChannel
import com.galritec.nullterminatedstream.protocol.model.ICommand
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

public fun interface ICreateNullTermStreamInnerSession {
    public suspend operator fun invoke(
        source: String,
        nullTermStreamChannel: INullTermStreamChannel,
        cancellationChannel: Channel<Unit>,
        commandFlow: FlowCollector<ICommand>,
    ): INullTermStreamInnerSession
}
