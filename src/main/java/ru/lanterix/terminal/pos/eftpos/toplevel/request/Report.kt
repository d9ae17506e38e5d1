/*
 * Declares a singleton request with no data; there is one instance program-wide.
 */
package ru.lanterix.terminal.pos.eftpos.toplevel.request

object Report : Request
