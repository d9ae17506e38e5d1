package ru.lanterix.terminal.client.ticketTask.converter

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * An amount with two decimals, a space between thousands and a dot: 1234.5 gives "1 234.50".
 */
fun BigDecimal.formatBigDecimal(): String {
    val symbols = DecimalFormatSymbols(Locale.US).apply {
        groupingSeparator = ' '
        decimalSeparator = '.'
    }
    return DecimalFormat("#,##0.00", symbols).format(setScale(2, RoundingMode.HALF_UP))
}
