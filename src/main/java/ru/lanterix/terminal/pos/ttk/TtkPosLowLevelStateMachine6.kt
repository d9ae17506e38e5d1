/*
 * Sets up Error: entering it fails pending work and clears the owner's request state, and the only
 * way out registered here is disconnection.
 */
package ru.lanterix.terminal.pos.ttk

import com.tinder.StateMachine

internal class TtkPosLowLevelStateMachine6(private val owner: TtkPosLowLevel) : Function1<StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Error>, Unit> {
    override fun invoke(p1: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Error>) {
        p1.onEnter(TtkPosLowLevelStateMachine6_1(owner))

        val matcher: StateMachine.Matcher<Event, Event.OnDisconnecting> =
                StateMachine.Matcher.any(Event.OnDisconnecting::class.java)
        val function1: TtkPosLowLevelStateMachine6_2 = TtkPosLowLevelStateMachine6_2(p1)
        // OnDisconnecting, which the entry action fires itself, is the only event handled in Error
        // and moves the machine to Disconnecting.
        p1.on<Event.OnDisconnecting>(matcher, function1)
    }
}
