/*
 * Wraps an InitialResponseMessage as a StatusCallback value, compared by its message.
 */
package ru.lanterix.terminal.pos.eftpos.toplevel.status

import ru.lanterix.terminal.pos.eftpos.lowlevel.message.InitialResponseMessage

data class InitResponseStatus(val init: InitialResponseMessage) : StatusCallback
