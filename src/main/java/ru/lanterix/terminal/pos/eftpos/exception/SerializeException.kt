/*
 * Wraps a serialization failure, using the cause's message or a fixed fallback.
 */
package ru.lanterix.terminal.pos.eftpos.exception

class SerializeException(cause: Throwable) :
    EftposException(message = cause.message ?: "Eftpos serialize exception", cause = cause)
