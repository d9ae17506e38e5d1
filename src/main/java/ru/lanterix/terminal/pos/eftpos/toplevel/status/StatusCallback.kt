package ru.lanterix.terminal.pos.eftpos.toplevel.status

/**
 * A status update sent to a request's callback while it runs.
 */
interface StatusCallback
