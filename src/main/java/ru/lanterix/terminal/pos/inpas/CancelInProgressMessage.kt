/*
 * Function object that returns fixed log text for a cancel in progress.
 */
package ru.lanterix.terminal.pos.inpas

internal object CancelInProgressMessage : () -> Any {
    override fun invoke() = "cancel in progress"
}
