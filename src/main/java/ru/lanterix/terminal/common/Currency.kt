/*
 * Describes a currency by abbreviation, name and sign, with a deleted flag.
 */
package ru.lanterix.terminal.common

data class Currency(
    var id: Int,
    var deleted: Boolean = false,
    val abbreviation: String,
    val name: String,
    val currencySign: String
)
