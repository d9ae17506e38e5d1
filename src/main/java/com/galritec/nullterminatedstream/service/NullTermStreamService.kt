/*
 * Starts a background connection for each connect call and returns a session that shares a
 * cancellation channel and a command flow with it. The background block connects through the
 * protocol, sends an info command, then creates and starts an inner session wired to the same
 * endpoint, channel and flow. It then waits for a cancellation signal and, on that or any failure,
 * closes whatever it opened.
 */
package com.galritec.nullterminatedstream.service

import com.galritec.nullterminatedstream.protocol.INullTermStreamProtocol
import com.galritec.nullterminatedstream.protocol.NullTermStreamProtocol
import com.galritec.nullterminatedstream.protocol.channel.INullTermStreamChannel
import com.galritec.nullterminatedstream.protocol.model.ICommand
import com.galritec.nullterminatedstream.protocol.model.Info
import com.galritec.nullterminatedstream.protocol.model.InfoCommand
import com.galritec.nullterminatedstream.service.session.ICreateNullTermStreamInnerSession
import com.galritec.nullterminatedstream.service.session.INullTermStreamInnerSession
import com.galritec.nullterminatedstream.service.session.INullTermStreamSession
import com.galritec.nullterminatedstream.service.session.NullTermStreamSession
import com.galritec.utils.launch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class NullTermStreamService(
    private val createNullTermStreamInnerSession: ICreateNullTermStreamInnerSession,
    private val nullTermStreamProtocol: INullTermStreamProtocol = NullTermStreamProtocol.Default
) : INullTermStreamService {

    override suspend fun connect(
        ip: String,
        port: Int,
        source: String,
        info: Info
    ): INullTermStreamSession {
        // Rendezvous channel: the receive below suspends until any holder of this channel sends a
        // value, so one send ends the connection.
        val sessionCancellationChannel = Channel<Unit>()
        // Has no replay or buffer, so emitted commands reach only subscribers collecting at that
        // moment.
        val commandFlow = MutableSharedFlow<ICommand>()
        val nullTermStreamSession: NullTermStreamSession =
            NullTermStreamSession(commandFlow.asSharedFlow(), sessionCancellationChannel)

        launch {
            var endPoint: INullTermStreamChannel? = null
            var innerSession: INullTermStreamInnerSession? = null
            try {
                endPoint = nullTermStreamProtocol.connect(ip, port)
                // Copies the caller's info field by field into a fresh Info, sent with the source
                // as the endpoint's first message.
                val infoCommand =
                    InfoCommand(
                        source,
                        Info(
                            info.applicationId,
                            info.version,
                            info.layer,
                            info.instanceId,
                            info.instanceName
                        )
                    )
                endPoint.send(infoCommand)
                innerSession =
                    createNullTermStreamInnerSession(
                        source,
                        endPoint,
                        sessionCancellationChannel,
                        commandFlow
                    )
                innerSession.start()
                // Keeps the session running until cancellation is requested.
                sessionCancellationChannel.receive()
            } finally {
                // Nullable locals let cleanup skip what was never made: if connect throws, nothing
                // is closed; if inner session creation fails, only the endpoint is.
                innerSession?.close()
                endPoint?.close()
                this.cancel()
            }
        }
        return nullTermStreamSession
    }

}
