/*
 * Sets up Connecting: entering it starts the socket connection, and the result comes back as an
 * event that picks the next state.
 */
package ru.lanterix.terminal.pos.ttk

import com.tinder.StateMachine

internal class TtkPosLowLevelStateMachine4(private val owner: TtkPosLowLevel) : Function1<StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Connecting>, Unit> {
    override fun invoke(p1: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Connecting>) {
        p1.onEnter(TtkPosLowLevelStateMachine4_1(owner))
        // A socket-open match leads to Connected.
        p1.on(owner.clientSocketOpen(), TtkPosLowLevelStateMachine4_2(p1))
        // A socket-exception match leads to Error, which carries the exception.
        p1.on(owner.socketException(), TtkPosLowLevelStateMachine4_3(p1))
    }
}
