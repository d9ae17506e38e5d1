/*
 * Handles OnDisconnecting while Connected, which Connected's entry action fires once it finds the
 * queue empty.
 */
package ru.lanterix.terminal.pos.ttk

import com.tinder.StateMachine

internal class TtkPosLowLevelStateMachine5_3(private val stateBuilder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Connected>) :
    Function2<State.Connected, Event.OnDisconnecting, StateMachine.Graph.State.TransitionTo<State, SideEffect>> {
    override fun invoke(p1: State.Connected, it: Event.OnDisconnecting): StateMachine.Graph.State.TransitionTo<State, SideEffect> {
        // Disconnecting is a single object and carries nothing over from the connected session.
        return with(stateBuilder) { p1.transitionTo(State.Disconnecting) }
    }
}
