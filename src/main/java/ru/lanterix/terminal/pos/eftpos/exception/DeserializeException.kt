/*
 * Wraps a deserialization failure, using the cause's message or a fixed fallback.
 */
package ru.lanterix.terminal.pos.eftpos.exception

class DeserializeException(cause: Throwable) :
    EftposException(message = cause.message ?: "Eftpos deserialize exception", cause = cause)
