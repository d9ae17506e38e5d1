/*
 * Logs the side effect of each transition the machine reports, at debug level, with a fixed text
 * for LogConnected, for LogConnecting and for anything else.
 */
package ru.lanterix.terminal.pos.ttk

import com.tinder.StateMachine

internal class TtkPosLowLevelStateMachine1_11(private val owner: TtkPosLowLevel) :
    Function1<StateMachine.Transition<out State, out Event, out SideEffect>, Unit> {
    override fun invoke(p1:  StateMachine.Transition<out State, out Event, out SideEffect>): Unit {
        // Invalid transitions return here and log nothing, while a valid one with no side effect
        // falls through to the final branch.
        val transitionValid = p1 as? StateMachine.Transition.Valid ?: return
        val sideEffect = transitionValid.sideEffect
        if (sideEffect == SideEffect.LogConnected) {
            owner.logger.debug("!!! LogConnected")
        } else if (sideEffect == SideEffect.LogConnecting) {
            owner.logger.debug("!!! LogConnecting")
        } else {
            owner.logger.debug("Nothing")
        }
    }
}
