/*
 * Handles OnConnected while Connecting by returning a transition built through the Connecting
 * state's builder.
 */
package ru.lanterix.terminal.pos.ttk

import com.tinder.StateMachine

internal class TtkPosLowLevelStateMachine4_2(private val stateBuilder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Connecting>) :
    Function2<State.Connecting, Event.OnConnected, StateMachine.Graph.State.TransitionTo<State, SideEffect>> {
    override fun invoke(p1: State.Connecting, it: Event.OnConnected): StateMachine.Graph.State.TransitionTo<State, SideEffect> {
        // Connected is a single object with no data, and its entry action then decides whether to
        // send queued requests or to disconnect.
        return with(stateBuilder) { p1.transitionTo(State.Connected) }
    }
}
