/*
 * One modifier of a display order item, referenced by document id.
 */
package ru.lanterix.terminal.client.api.kds

import java.math.BigDecimal

data class KitchenDisplayOrderItemModifier(
	val modifierDocId: String,
	val quantity: BigDecimal,

	val name: String,
	val enabled: Boolean
)
