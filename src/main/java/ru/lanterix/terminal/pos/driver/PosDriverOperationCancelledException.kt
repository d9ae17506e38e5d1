/*
 * Cancelled-operation failure under PosDriverException; printLines defaults to null when omitted.
 */
package ru.lanterix.terminal.pos.driver

class PosDriverOperationCancelledException(
    message: String? = null,
    val printLines: List<List<String>>? = null
) : PosDriverException(message)
