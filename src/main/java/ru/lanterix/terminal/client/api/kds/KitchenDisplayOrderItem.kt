/*
 * Holds one order line for a kitchen display, linked to its cooking place and product by document
 * ids.
 */
package ru.lanterix.terminal.client.api.kds

import java.math.BigDecimal
import ru.lanterix.terminal.common.OrderItemCourseExternal

/**
 * Of the nullable fields, only course has no default, so callers must always pass it.
 */
data class KitchenDisplayOrderItem(
	val guid: String,
	val name: String,
	val quantity: BigDecimal,
	val enabled: Boolean,
	val modifiers: List<KitchenDisplayOrderItemModifier>,

	val cookingPlaceDocId: String,
	val productDocId: String,

	val comment: String? = null,
	val averageCookingTime: Int? = null,
	val categoryName: String? = null,
	val course: OrderItemCourseExternal?
)
