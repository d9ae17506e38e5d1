/*
 * Sets up Connected: its entry action fires the next event itself, and the two handlers here turn
 * that event into a transition to sending or to disconnecting.
 */
package ru.lanterix.terminal.pos.ttk

import com.tinder.StateMachine

internal class TtkPosLowLevelStateMachine5(private val owner: TtkPosLowLevel) : Function1<StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Connected>, Unit> {
    override fun invoke(p1: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Connected>) {
        p1.onEnter(TtkPosLowLevelStateMachine5_1(owner))
        // A message-sending match takes the next request off the owner's queue and moves to
        // SendingMessage.
        p1.on(owner.messageSending(), TtkPosLowLevelStateMachine5_2(owner, p1))
        val matcher: StateMachine.Matcher<Event, Event.OnDisconnecting> =
                StateMachine.Matcher.any(Event.OnDisconnecting::class.java)
        val function1: TtkPosLowLevelStateMachine5_3 = TtkPosLowLevelStateMachine5_3(p1)
        // Any OnDisconnecting, with no condition, moves to Disconnecting.
        p1.on(matcher, function1)
    }
}
