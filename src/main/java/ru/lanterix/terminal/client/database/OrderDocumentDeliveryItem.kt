/*
 * Holds one delivery line of an order document: the shared line fields plus the identifier of the
 * delivery being charged.
 */
package ru.lanterix.terminal.client.database

import java.math.BigDecimal

data class OrderDocumentDeliveryItem(
    val deliveryId: Int,
    override var id: String,
    override val name: String,
    override val price: BigDecimal,
    override var quantity: BigDecimal,
    override var discountSum: BigDecimal,
    override var markupSum: BigDecimal,
    override val excludeDiscount: Boolean,
    override val excludeMarkup: Boolean,
    override val minPrice: BigDecimal,
    override val organizationId: Int,
) : OrderDocumentItemElement
