/*
 * Wraps a throwable as an EftposException, with the text "Unknown error" when it has no message.
 */
package ru.lanterix.terminal.pos.eftpos.exception

class UnknownException(cause: Throwable) :
    EftposException(message = cause.message ?: "Unknown error", cause = cause)
