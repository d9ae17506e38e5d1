/*
 * Kitchen item selection: guest indexes, optional item ids, optional cooking-place comments.
 */
package ru.lanterix.terminal.orders

class PrepareOrderItemsToKitchen(
    val guestIndexes: List<Int>,
    val ids: List<String>?,
    val comments: List<PrepareOrderItemsCookingPlaceToKitchen>?
)
