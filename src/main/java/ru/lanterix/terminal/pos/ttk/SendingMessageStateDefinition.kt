/*
 * Defines the send state. Entering it records the state's request on lowLevel and sends it. A sent
 * message moves the machine to ReadingMessage to read the next message, and a socket error moves
 * it to Error.
 */
package ru.lanterix.terminal.pos.ttk

import com.tinder.StateMachine

internal class SendingMessageStateDefinition(
    private val lowLevel: TtkPosLowLevel
) : (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.SendingMessage>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.SendingMessage>) {
        // The builder has to be an implicit receiver so that transitionTo resolves inside the handlers
        with(builder) {
            builder.onEnter {
                lowLevel.logger.info("ENTER STATE> ${this::class.java.simpleName}")
                // request comes from the entered state, which is the onEnter receiver. It is
                // stored on lowLevel before sendMessage runs.
                lowLevel.currentRequest = request
                lowLevel.sendMessage(request)
            }
            builder.on(Event.OnMessageSent) {
                transitionTo(State.ReadingMessage)
            }
            builder.on(lowLevel.socketException()) {
                transitionTo(State.Error(it.exc))
            }
        }
    }
}
