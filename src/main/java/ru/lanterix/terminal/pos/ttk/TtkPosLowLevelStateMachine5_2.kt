/*
 * Handles OnMessageSending while Connected by handing the next queued request to SendingMessage.
 */
package ru.lanterix.terminal.pos.ttk

import com.tinder.StateMachine

internal class TtkPosLowLevelStateMachine5_2(private val owner: TtkPosLowLevel, private val stateBuilder: StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Connected>) :
    Function2<State.Connected, Event.OnMessageSending, StateMachine.Graph.State.TransitionTo<State, SideEffect>> {
    override fun invoke(p1: State.Connected, it: Event.OnMessageSending): StateMachine.Graph.State.TransitionTo<State, SideEffect> {
        // The request is removed from the owner's queue here, so each OnMessageSending consumes
        // one request, and Connected's entry action checks the queue again on the next entry.
        val request = owner.queue.poll()
        return with(stateBuilder) { p1.transitionTo(State.SendingMessage(request)) }
    }
}
