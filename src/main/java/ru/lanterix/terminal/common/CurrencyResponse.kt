/*
 * Wraps a list of currencies as a single response body.
 */
package ru.lanterix.terminal.common

data class CurrencyResponse(
        val items: List<Currency>
)
