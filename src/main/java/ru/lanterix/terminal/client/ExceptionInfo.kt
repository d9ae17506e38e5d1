/*
 * Pairs a required reason with a message that may be null.
 */
package ru.lanterix.terminal.client

class ExceptionInfo(
    val reason: String,
    val message: String?
)
