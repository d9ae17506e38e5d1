package ru.lanterix.terminal.pos.eftpos.exception

/**
 * Fails the requests still queued when EftPosTopLevel.cancelRequests is called.
 */
class CancellationException : EftposException("Request cancelled")
