/*
 * A PosDriverException subtype with an optional message, null by default.
 */
package ru.lanterix.terminal.pos.driver

class PosDriverNoConnectionException(
    message: String? = null
) : PosDriverException(message)
