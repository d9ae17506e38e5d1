/*
 * Declined-operation failure under PosDriverException, with optional printLines defaulting to
 * null.
 */
package ru.lanterix.terminal.pos.driver

class PosDriverOperationDeclinedException(
    message: String? = null,
    val printLines: List<List<String>>? = null
) : PosDriverException(message)
