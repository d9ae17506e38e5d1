/*
 * Handles OnDisconnecting while in Error by returning a transition built through the Error state's
 * builder.
 */
package ru.lanterix.terminal.pos.ttk

import com.tinder.StateMachine

internal class TtkPosLowLevelStateMachine6_2(private val stateBuilder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Error>) :
    Function2<State.Error, Event.OnDisconnecting, StateMachine.Graph.State.TransitionTo<State, SideEffect>> {
    override fun invoke(p1: State.Error, it: Event.OnDisconnecting): StateMachine.Graph.State.TransitionTo<State, SideEffect> {
        // The exception is dropped here because Disconnecting carries no data, so any use of the
        // error has to happen in Error's entry action.
        return with(stateBuilder) { p1.transitionTo(State.Disconnecting) }
    }
}
