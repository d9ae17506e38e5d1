/*
 * Returns the offer quantity multiplied by the multiplicity when one is given, otherwise the
 * quantity alone; a null offer quantity throws.
 */
package ru.lanterix.terminal.client.validators.offers.common

import java.math.BigDecimal

import ru.lanterix.terminal.client.database.OfferDocument

fun calculateAvailableQuantity(offer: OfferDocument, multiplicity: BigDecimal?): BigDecimal =
    multiplicity
        ?.let { offer.quantity!! * it }
        ?: offer.quantity!!
