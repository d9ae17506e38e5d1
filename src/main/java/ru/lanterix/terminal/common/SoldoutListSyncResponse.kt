/*
 * Data class whose only content is one integer, the soldout list id.
 */
package ru.lanterix.terminal.common

data class SoldoutListSyncResponse(
    val soldoutListId: Int,
)
