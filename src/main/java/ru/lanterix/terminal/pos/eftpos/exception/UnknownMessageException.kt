/*
 * Signals an unknown raw EftposMsg; its data-class string form lists every field.
 */
package ru.lanterix.terminal.pos.eftpos.exception

import ru.lanterix.terminal.pos.eftpos.lowlevel.message.EftposMsg

class UnknownMessageException(message: EftposMsg) :
    EftposException("Unknown message: $message")
