/*
 * A PosDriverException subtype whose message is optional and defaults to null.
 */
package ru.lanterix.terminal.pos.driver

class PosDriverProtocolException(
    message: String? = null
) : PosDriverException(message)
