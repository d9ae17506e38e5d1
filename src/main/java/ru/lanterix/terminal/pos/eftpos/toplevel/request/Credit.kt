/*
 * Defines a request value holding one amount, compared by value as a data class.
 */
package ru.lanterix.terminal.pos.eftpos.toplevel.request

data class Credit(val amount: Double) : Request
