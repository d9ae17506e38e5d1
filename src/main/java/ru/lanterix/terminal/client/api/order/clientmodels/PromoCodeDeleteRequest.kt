/*
 * Pairs a non-null promo code customer GUID with a single guest index.
 */
package ru.lanterix.terminal.client.api.order.clientmodels

class PromoCodeDeleteRequest(
    val promoCodeCrmCustomerGuid: String,
    val guestIdx: Int
)
