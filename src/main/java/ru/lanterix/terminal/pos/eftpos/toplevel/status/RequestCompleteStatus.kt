/*
 * Wraps a Response as a StatusCallback value, compared by its message.
 */
package ru.lanterix.terminal.pos.eftpos.toplevel.status

import ru.lanterix.terminal.pos.eftpos.toplevel.response.Response

data class RequestCompleteStatus(val msg: Response) : StatusCallback
