/*
 * Wraps a single token value string as one request object.
 */
package ru.lanterix.terminal.crmCustomer

data class TokenValueRequest(val tokenValue: String)
