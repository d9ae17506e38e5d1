package ru.lanterix.terminal.client.api

import ru.lanterix.terminal.client.api.errors.CommonException

/**
 * Passes the caller's source and "orderItemStatusNotCooked" to CommonException.
 */
class ItemNotCookedException(source: String) : CommonException(source, "orderItemStatusNotCooked")
