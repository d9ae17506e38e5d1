/*
 * Handles OnConnecting while Disconnected, returning a transition built through the state's own
 * definition builder.
 */
package ru.lanterix.terminal.pos.ttk

import com.tinder.StateMachine

internal class TtkPosLowLevelStateMachine2_2(private val stateBuilder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Disconnected>) :
    Function2<State.Disconnected, Event.OnConnecting, StateMachine.Graph.State.TransitionTo<State, SideEffect>> {
    override fun invoke(p1: State.Disconnected, it: Event.OnConnecting): StateMachine.Graph.State.TransitionTo<State, SideEffect> {
        // The event's connection parameters are carried into Connecting, whose entry action uses
        // them to open the socket.
        return with(stateBuilder) { p1.transitionTo(State.Connecting(it.connectionParams)) }
    }
}
