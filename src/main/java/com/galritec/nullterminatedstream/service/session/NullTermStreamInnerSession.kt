/*
 * start launches one detached coroutine that drains the channel. Each command goes to commandFlow
 * first; typed text is then replayed key by key into the input provider, and a log request is
 * answered with the full log. When the channel ends, the loop signals cancellationChannel. close
 * cancels the loop and closes the log provider.
 */
package com.galritec.nullterminatedstream.service.session

import com.galritec.nullterminatedstream.protocol.channel.INullTermStreamChannel
import com.galritec.nullterminatedstream.protocol.model.DisplayFullLogCommand
import com.galritec.nullterminatedstream.protocol.model.ICommand
import com.galritec.nullterminatedstream.protocol.model.Log
import com.galritec.nullterminatedstream.protocol.model.PerformInputCommand
import com.galritec.nullterminatedstream.protocol.model.SendAvailableLogCommand
import com.galritec.nullterminatedstream.service.provider.IInputProvider
import com.galritec.nullterminatedstream.service.provider.ILogProvider
import com.galritec.utils.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes every received command on to [commandFlow] and answers the ones this side serves; when
 * the other side closes the connection it asks the service to end the session.
 */
internal class NullTermStreamInnerSession(
    private val source: String,
    private val channel: INullTermStreamChannel,
    private val cancellationChannel: Channel<Unit>,
    private val commandFlow: FlowCollector<ICommand>,
    private val inputProvider: IInputProvider,
    private val logProvider: ILogProvider,
) : INullTermStreamInnerSession {
    /**
     * Null until start runs; only close reads it.
     */
    private var job: Job? = null

    override suspend fun start() {
        job = launch {
            for (command in channel) {
                // Emitted before handling, so collectors see a command before its effect, and a
                // slow collector delays every later command.
                commandFlow.emit(command)
                // Example: the text "ab\bc\n" yields append a, append b, backspace, append c and
                // enter.
                when (command) {
                    is PerformInputCommand -> command.input.text.forEach { char ->
                        when (char) {
                            '\b' -> inputProvider.backspace()
                            '\n' -> inputProvider.enter()
                            else -> inputProvider.append(char.toString())
                        }
                    }

                    is SendAvailableLogCommand -> channel.send(
                        DisplayFullLogCommand(source, command.source, Log(logProvider.getFullLog()))
                    )

                    else -> {}
                }
            }
            // Reached only when the channel closes. Once close has cancelled the job, this send is
            // never made.
            cancellationChannel.send(Unit)
        }
    }

    override suspend fun close() {
        // If start never ran, job is null and close only closes the log provider.
        job?.cancel()
        logProvider.close()
    }
}
