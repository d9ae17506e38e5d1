/*
 * Entry action for Error that logs the exception, fails every pending future with it and resets
 * the owner's shared request state.
 */
package ru.lanterix.terminal.pos.ttk

internal class TtkPosLowLevelStateMachine6_1(private val owner: TtkPosLowLevel) : Function2<State.Error, Event, Unit> {

    override fun invoke(p1: State.Error, it: Event) {
        owner.logger.debug("ENTER STATE> "+p1.javaClass.simpleName)
        owner.logger.error("", p1.exc)

        // Fail every pending request with the connection error
        for (i in owner.futuresMap) {
            i.value.completeExceptionally(p1.exc)
        }
        // The maps are cleared only after the futures are failed, because the loop above reads
        // futuresMap.
        owner.statesMap.clear()
        owner.queue.clear()
        owner.futuresMap.clear()
        owner.currentRequest = null
        // Disconnecting is triggered right away, so Error is left as soon as cleanup is done.
        owner.handleEvent(Event.OnDisconnecting)
    }
}
