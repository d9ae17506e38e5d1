package ru.lanterix.terminal.common

/**
 * What the front end sends to its log sink; value is logged as it came (text or JSON).
 */
data class SendLogsRequest(val value: Any?)
