/*
 * Names each offer check whose failure can be reported when an offer is unavailable.
 */
package ru.lanterix.terminal.client.validators.offers.checker

enum class OfferCondition {
	DISH_ACTIVE,
	TAG_ACTIVE,
	GROUP_ACTIVE,
	CUSTOMER_GROUP,
	GIFT_PRODUCTS,
	SCHEDULE,
	SALE_PLACE,
	AVAILABLE_ITEM_QUANTITY,
	DISH_FILTER
}
