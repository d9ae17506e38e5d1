/*
 * Carries one cancel request: its type, reason, table order, cooking place, times, waiter and
 * items.
 */
package ru.lanterix.terminal.client.api.kds

/**
 * Only comment may be null; every field marked NotNull, including the item list, must be supplied.
 */
data class KitchenDisplayCancelRequest(
    val type: CancelRequestType,
    val reasonDescription: String, // NotNull
    val comment: String?,
    val tableOrderGUID: String, // NotNull
    val cookingPlaceDocId: String, // NotNull
    val cookingPlaceName: String, // NotNull
    val openTime: String, // NotNull
    val requestTime: String, // NotNull
    val identifierForClient: String, // NotNull
    val waiterName: String, // NotNull
    val orderItems: List<KitchenDisplayOrderItem> // NotNull
)
