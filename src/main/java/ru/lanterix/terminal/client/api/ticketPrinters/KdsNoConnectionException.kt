/*
 * Passes the caller's source and the fixed code "KdsNoConnection" to CommonException.
 */
package ru.lanterix.terminal.client.api.ticketPrinters

import ru.lanterix.terminal.client.api.errors.CommonException

class KdsNoConnectionException(source: String) : CommonException(source, "KdsNoConnection")
