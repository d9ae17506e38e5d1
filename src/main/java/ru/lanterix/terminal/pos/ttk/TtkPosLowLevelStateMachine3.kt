/*
 * Sets up the Waiting state with only an entry action that logs its name; no event handlers are
 * registered in this builder.
 */
package ru.lanterix.terminal.pos.ttk

import com.tinder.StateMachine

internal class TtkPosLowLevelStateMachine3(private val owner: TtkPosLowLevel) : Function1<StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Waiting>, Unit> {
    override fun invoke(p1: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Waiting>) {
        p1.onEnter(TtkPosLowLevelStateMachine3_1(owner))
    }
}
