/*
 * Groups the order items for one cooking place with table, waiter and timing details for display.
 */
package ru.lanterix.terminal.client.api.kds

/**
 * Both times are plain strings, so this type sets no format for them.
 */
data class KitchenDisplayPrepareRequest(
	val tableOrderGUID: String,
	val cookingPlaceDocId: String,
	val cookingPlaceName: String,
	val identifierForClient: String,
	val waiterName: String,

	val tableName: String? = null,
	val floorName: String? = null,
	val comment: String? = null,
	val requestTime: String,
	val openTime: String,

	val orderItems: List<KitchenDisplayOrderItem>
)
