/*
 * Request body that holds only the integer ids of the stopped dishes.
 */
package ru.lanterix.terminal.common

data class SoldoutListUpdateItemsRequest(
    val stopListDishes: List<Int>
)
