/*
 * Sets up the Disconnected state: entering it logs the state name, and this builder registers a
 * handler only for connection requests.
 */
package ru.lanterix.terminal.pos.ttk

import com.tinder.StateMachine

internal class TtkPosLowLevelStateMachine2(private val owner: TtkPosLowLevel) : Function1<StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Disconnected>, Unit> {
    override fun invoke(p1: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Disconnected>): Unit {
        p1.onEnter(TtkPosLowLevelStateMachine2_1(owner))
        val function: TtkPosLowLevelStateMachine2_2 = TtkPosLowLevelStateMachine2_2(p1)
        // Any OnConnecting event, whatever its parameters, moves the machine to Connecting; the
        // builder is handed over so the handler can build the transition.
        p1.on(StateMachine.Matcher.any(Event.OnConnecting::class.java), function)
    }
}
