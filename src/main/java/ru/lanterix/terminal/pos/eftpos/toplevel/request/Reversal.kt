/*
 * Defines a request value pairing an amount with an rrn, compared field by field.
 */
package ru.lanterix.terminal.pos.eftpos.toplevel.request

data class Reversal(val amount: Double, val rrn: Long) : Request
