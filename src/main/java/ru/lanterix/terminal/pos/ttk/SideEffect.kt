/*
 * Defines a closed set of side effects, logging a connection attempt or connection.
 */
package ru.lanterix.terminal.pos.ttk

sealed class SideEffect {
    object LogConnecting: SideEffect()
    object LogConnected: SideEffect()
}
