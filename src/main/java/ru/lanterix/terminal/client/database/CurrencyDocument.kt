/*
 * Converts currencies between the shared Currency model and a stored document: the secondary
 * constructor builds a document, toCurrency copies all five fields back, and fromCurrency
 * overwrites an existing one in place.
 */
package ru.lanterix.terminal.client.database

import ru.lanterix.terminal.common.Currency

class CurrencyDocument(
    val id: Int,
    var deleted: Boolean,
    var abbreviation: String,
    var name: String,
    var currencySign: String
){
    constructor(currency: Currency): this(
        id = currency.id,
        deleted = currency.deleted,
        abbreviation = currency.abbreviation,
        name = currency.name,
        currencySign = currency.currencySign
    )

    fun toCurrency(): Currency {
        return Currency(
            id = id,
            deleted = deleted,
            abbreviation = abbreviation,
            name = name,
            currencySign = currencySign
        )
    }

    /**
     * Overwrites every field except id, which stays fixed, and returns this so the call can be
     * chained.
     */
    fun fromCurrency(currency: Currency): CurrencyDocument {
        deleted = currency.deleted
        abbreviation = currency.abbreviation
        name = currency.name
        currencySign = currency.currencySign

        return this
    }
}
