/*
 * Wraps a list of cooked or cancelled items in one acknowledge request body.
 */
package ru.lanterix.terminal.client.api.kds

data class KitchenDisplayAcknowledgeRequest(
        val orderItems: List<CookedOrCancelledItem>
)
