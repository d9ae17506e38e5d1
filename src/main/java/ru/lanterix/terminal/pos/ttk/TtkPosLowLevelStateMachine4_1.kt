/*
 * Entry action for Connecting that logs the state and then opens the socket with the parameters
 * stored in the state.
 */
package ru.lanterix.terminal.pos.ttk

internal class TtkPosLowLevelStateMachine4_1(private val owner: TtkPosLowLevel) :
    Function2<State.Connecting, Event, Unit> {
    override fun invoke(p1: State.Connecting, it: Event) {
        owner.logger.info("ENTER STATE> "+p1.javaClass.simpleName)
        owner.connectSocket(p1.connectionParams)
    }
}
