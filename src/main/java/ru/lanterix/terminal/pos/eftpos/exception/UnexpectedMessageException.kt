/*
 * Signals an unexpected EftposMessage by putting its string form into the exception message.
 */
package ru.lanterix.terminal.pos.eftpos.exception

import ru.lanterix.terminal.pos.eftpos.lowlevel.message.EftposMessage

class UnexpectedMessageException(message: EftposMessage) :
    EftposException("Unexpected message: $message")
