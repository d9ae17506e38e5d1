/*
 * Error for an unknown terminal user; the caller supplies its source.
 */
package ru.lanterix.terminal.client.api

import ru.lanterix.terminal.client.api.errors.CommonException

class UnknownTerminalUserException(source: String) :
        CommonException(source, "UnknownTerminalUserException")
