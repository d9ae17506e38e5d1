/*
 * Carries the same fields as SoldoutList; the soldout list id may be null.
 */
package ru.lanterix.terminal.common

data class SoldoutListSyncRequest(val soldoutListId: Int?,
                                  val tableSchemeId: Int,
                                  val stopListDishes: List<Int>)
