/*
 * Entry action for Disconnected that logs the entered state's class name at info level and ignores
 * the triggering event.
 */
package ru.lanterix.terminal.pos.ttk

internal class TtkPosLowLevelStateMachine2_1(private val owner: TtkPosLowLevel) :
    Function2<State.Disconnected, Event, Unit> {
    override fun invoke(p1: State.Disconnected, it: Event): Unit {
        owner.logger.info("ENTER STATE> "+p1.javaClass.simpleName)
    }
}
