/*
 * Defines the state entered once raw data has arrived. Entering it logs the state and hands the
 * data to lowLevel for parsing. A parsed message moves the machine to MessageReceived, and a
 * socket error moves it to Error.
 */
package ru.lanterix.terminal.pos.ttk

import com.tinder.StateMachine

internal class DataReceivedStateDefinition(
    private val lowLevel: TtkPosLowLevel
) : (StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.DataReceived>) -> Unit {
    override fun invoke(builder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.DataReceived>) {
        // The builder has to be an implicit receiver so that transitionTo resolves inside the handlers
        with(builder) {
            builder.onEnter {
                lowLevel.logger.info("ENTER STATE> ${this::class.java.simpleName}")
                // data is the entered state's own field, because onEnter runs with that state as
                // its receiver.
                lowLevel.parseMessage(data)
            }
            builder.on(lowLevel.messageParsed()) {
                transitionTo(State.MessageReceived(it.message))
            }
            builder.on(lowLevel.socketException()) {
                transitionTo(State.Error(it.exc))
            }
        }
    }
}
