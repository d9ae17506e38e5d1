/*
 * Declares a singleton request with no fields, so every reference is one shared instance.
 */
package ru.lanterix.terminal.pos.eftpos.toplevel.request

object DeviceInfo : Request
