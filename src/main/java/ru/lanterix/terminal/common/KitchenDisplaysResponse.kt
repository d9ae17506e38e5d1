/*
 * Wraps a list of KitchenDisplayDeviceItem records as the items of one response.
 */
package ru.lanterix.terminal.common

data class KitchenDisplaysResponse(val items: List<KitchenDisplayDeviceItem>)
