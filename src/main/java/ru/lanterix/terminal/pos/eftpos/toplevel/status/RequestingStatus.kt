package ru.lanterix.terminal.pos.eftpos.toplevel.status

import ru.lanterix.terminal.pos.eftpos.toplevel.request.Request

/**
 * Sent when a queued request starts being served.
 */
data class RequestingStatus(val request: Request) : StatusCallback
