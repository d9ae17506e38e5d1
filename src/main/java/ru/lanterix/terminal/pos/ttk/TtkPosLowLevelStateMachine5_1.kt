/*
 * Entry action for Connected that logs the state and then moves the machine on by firing an event
 * itself.
 */
package ru.lanterix.terminal.pos.ttk

internal class TtkPosLowLevelStateMachine5_1(private val owner: TtkPosLowLevel) :
    Function2<State.Connected, Event, Unit> {
    override fun invoke(p1: State.Connected, it: Event) {
        owner.logger.info("ENTER STATE> "+p1.javaClass.simpleName)
        // When requests are queued it starts sending one; when the queue is empty it disconnects
        // at once.
        if(!owner.queue.isEmpty()){
            owner.handleEvent(Event.OnMessageSending)
        }else{
            owner.handleEvent(Event.OnDisconnecting)
        }
    }
}
