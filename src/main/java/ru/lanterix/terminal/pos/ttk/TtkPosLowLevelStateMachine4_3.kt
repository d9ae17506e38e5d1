/*
 * Handles OnException while Connecting by returning a transition built through the Connecting
 * state's builder.
 */
package ru.lanterix.terminal.pos.ttk

import com.tinder.StateMachine

internal class TtkPosLowLevelStateMachine4_3(private val stateBuilder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Connecting>) :
    Function2<State.Connecting, Event.OnException, StateMachine.Graph.State.TransitionTo<State, SideEffect>> {
    override fun invoke(p1: State.Connecting, it: Event.OnException): StateMachine.Graph.State.TransitionTo<State, SideEffect> {
        // The event's exception is kept in Error so that its entry action can log it and fail each
        // pending request with it.
        return with(stateBuilder) { p1.transitionTo(State.Error(it.exc)) }
    }
}
