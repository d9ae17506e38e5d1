package ru.lanterix.terminal.client.api

import ru.lanterix.terminal.client.api.errors.CommonException

/**
 * Passes the caller's source and its class name to CommonException.
 */
class ServerNotAvailableException(source: String) : CommonException(source, "ServerNotAvailableException")
