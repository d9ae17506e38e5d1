package ru.lanterix.terminal.ticket

/**
 * A tag of the receipt DSL, named by its keyword.
 */
@ReceiptTagMarker
abstract class Props(val name: String)
