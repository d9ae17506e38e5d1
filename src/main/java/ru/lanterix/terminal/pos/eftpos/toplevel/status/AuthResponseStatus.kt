/*
 * Wraps an AuthResponseMessage as a StatusCallback value, compared by its message.
 */
package ru.lanterix.terminal.pos.eftpos.toplevel.status

import ru.lanterix.terminal.pos.eftpos.lowlevel.message.AuthResponseMessage

data class AuthResponseStatus(val message: AuthResponseMessage) : StatusCallback
