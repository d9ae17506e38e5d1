/*
 * Declares a singleton request carrying no data, shared by every caller.
 */
package ru.lanterix.terminal.pos.eftpos.toplevel.request

object FullReport : Request
