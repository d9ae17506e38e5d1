/*
 * Activation status with hardware state, currency id and an optional touch terminal item.
 */
package ru.lanterix.terminal.common

import ru.lanterix.terminal.common.server.TouchTerminalItem

data class TerminalActivationStatusResponse (
        val terminalActivated: HardwareState,
        val currencyId: Int,
        val touchTerminal: TouchTerminalItem?
)
