/*
 * Wraps a list of SoldoutList entries in one object.
 */
package ru.lanterix.terminal.common

data class SoldoutListResponse(val items: List<SoldoutList>)
