/*
 * Declares a field-less singleton request; all uses refer to the same object.
 */
package ru.lanterix.terminal.pos.eftpos.toplevel.request

object FinalizeDayTotals : Request
