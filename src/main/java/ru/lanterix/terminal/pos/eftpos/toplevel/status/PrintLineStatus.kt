/*
 * Wraps a PrintLineMessage as a StatusCallback value, compared by its message.
 */
package ru.lanterix.terminal.pos.eftpos.toplevel.status

import ru.lanterix.terminal.pos.eftpos.lowlevel.message.PrintLineMessage

data class PrintLineStatus(val msg: PrintLineMessage) : StatusCallback
