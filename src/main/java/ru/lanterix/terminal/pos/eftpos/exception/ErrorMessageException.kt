/*
 * Raises a received ErrorMessage as an exception, with its code in parentheses before its text.
 */
package ru.lanterix.terminal.pos.eftpos.exception

import ru.lanterix.terminal.pos.eftpos.lowlevel.message.ErrorMessage

class ErrorMessageException(errorMessage: ErrorMessage) :
    EftposException("(${errorMessage.errorCode}) ${errorMessage.errorMessage}")
