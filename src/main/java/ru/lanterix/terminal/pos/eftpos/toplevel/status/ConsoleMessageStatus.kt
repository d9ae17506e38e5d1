/*
 * Wraps a ConsoleMessage as a StatusCallback value, compared by its message.
 */
package ru.lanterix.terminal.pos.eftpos.toplevel.status

import ru.lanterix.terminal.pos.eftpos.lowlevel.message.ConsoleMessage

data class ConsoleMessageStatus(val msg: ConsoleMessage) : StatusCallback
