/*
 * Names guests by index; both item id lists default to empty.
 */
package ru.lanterix.terminal.client.api.order

class EditPriceModifierRequest(
    val guestIdxes: List<Int>,
    val includedOrderItemsIds: List<String> = listOf(),
    val excludedOrderItemsIds: List<String> = listOf()
)
