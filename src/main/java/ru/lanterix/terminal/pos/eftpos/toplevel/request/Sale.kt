package ru.lanterix.terminal.pos.eftpos.toplevel.request

/**
 * Value type: two sales with the same amount compare equal.
 */
data class Sale(val amount: Double) : Request
