/*
 * Fields shared by every order document line; only id, quantity, discountSum and markupSum can be
 * reassigned.
 */
package ru.lanterix.terminal.client.database

import java.math.BigDecimal

interface OrderDocumentItemElement {
    var id: String
    val name: String
    val price: BigDecimal
    var quantity: BigDecimal
    var discountSum: BigDecimal
    var markupSum: BigDecimal
    val excludeDiscount: Boolean
    val excludeMarkup: Boolean
    /**
     * Read-only per line, kept alongside price.
     */
    val minPrice: BigDecimal
    val organizationId: Int
}
