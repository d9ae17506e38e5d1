/*
 * Collects cooked and cancelled items into two mutable lists that start empty.
 */
package ru.lanterix.terminal.client.api.kds

data class KitchenDisplayCookedOrCancelledRequest (
        val cooked:MutableList<CookedOrCancelledItem> = mutableListOf(),
        val cancelled:MutableList<CookedOrCancelledItem> = mutableListOf()
)
