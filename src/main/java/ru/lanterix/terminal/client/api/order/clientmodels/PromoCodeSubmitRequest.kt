/*
 * Pairs a promo code key string with a list of guest indexes.
 */
package ru.lanterix.terminal.client.api.order.clientmodels

class PromoCodeSubmitRequest(
    val key: String,
    val guestIdxes: List<Int>
)
