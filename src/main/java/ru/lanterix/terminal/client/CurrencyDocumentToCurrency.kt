/*
 * Function value that turns a stored currency document into a Currency.
 */
package ru.lanterix.terminal.client

import ru.lanterix.terminal.client.database.CurrencyDocument
import ru.lanterix.terminal.common.Currency

val CurrencyDocumentToCurrency = { it: CurrencyDocument -> it.toCurrency() }
