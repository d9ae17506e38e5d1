/*
 * Defines the read state. Entering it starts a read on lowLevel. Received data moves the machine
 * to DataReceived, a socket error moves it to Error, and a disconnect event moves it to
 * Disconnecting.
 */
package ru.lanterix.terminal.pos.ttk

import com.tinder.StateMachine

internal class ReadingMessageStateDefinition(
    private val lowLevel: TtkPosLowLevel
) : (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.ReadingMessage>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.ReadingMessage>) {
        // The builder has to be an implicit receiver so that transitionTo resolves inside the handlers
        with(builder) {
            builder.onEnter {
                lowLevel.logger.info("ENTER STATE> ${this::class.java.simpleName}")
                lowLevel.readMessage()
            }
            builder.on(Event.OnReadingMessage) {
                // Targets the current state, so the enter action runs again and starts another
                // read.
                transitionTo(State.ReadingMessage)
            }
            builder.on(lowLevel.clientSocketRead()) {
                // The event's bytes are carried into DataReceived, whose enter action parses them.
                transitionTo(State.DataReceived(it.data))
            }
            builder.on(lowLevel.socketException()) {
                transitionTo(State.Error(it.exc))
            }
            builder.on<Event.OnDisconnecting> {
                transitionTo(State.Disconnecting)
            }
        }
    }
}
