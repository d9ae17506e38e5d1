/*
 * Data-free StatusCallback singleton, so every use is the same instance.
 */
package ru.lanterix.terminal.pos.eftpos.toplevel.status

object DisconnectingStatus : StatusCallback
