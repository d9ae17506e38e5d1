/*
 * Function value that wraps a list of currencies in a CurrencyResponse.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.common.Currency
import ru.lanterix.terminal.common.CurrencyResponse

val CurrencyListToResponse = { it: List<Currency> -> CurrencyResponse(it) }
