package com.galritec.nullterminatedstream.service.session

import com.galritec.nullterminatedstream.protocol.model.ICommand
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharedFlow

/**
 * Closing asks the service to end the connection; the commands received meanwhile are in
 * [commandFlow].
 */
internal class NullTermStreamSession(
    override val commandFlow: SharedFlow<ICommand>,
    private val cancellation: Channel<Unit>,
) : INullTermStreamSession {
    override fun close() {
        cancellation.trySend(Unit)
    }
}
