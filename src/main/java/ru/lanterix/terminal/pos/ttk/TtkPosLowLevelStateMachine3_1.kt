/*
 * Entry action for Waiting that logs the entered state's class name at info level.
 */
package ru.lanterix.terminal.pos.ttk

internal class TtkPosLowLevelStateMachine3_1(private val owner: TtkPosLowLevel) :
    Function2<State.Waiting, Event, Unit> {
    override fun invoke(p1: State.Waiting, it: Event) {
        owner.logger.info("ENTER STATE> "+p1.javaClass.simpleName)
    }
}
