/*
 * Open base class for the Eftpos errors, holding a message and an optional cause.
 */
package ru.lanterix.terminal.pos.eftpos.exception

open class EftposException(message: String, cause: Throwable? = null) : Exception(message, cause)
