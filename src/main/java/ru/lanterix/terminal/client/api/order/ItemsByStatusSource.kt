/*
 * Emits the item list of one status entry wrapped in a Mono.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.common.OrderItemStatus

internal class ItemsByStatusSource(
    private val itemsByStatus: Map.Entry<OrderItemStatus, List<OrderItemDocument>>
) : (List<KitchenDisplayDocument>) -> Mono<out List<OrderItemDocument>> {
    /**
     * The displays argument is ignored, so the result is the same even when no display was found.
     */
    override fun invoke(displays: List<KitchenDisplayDocument>): Mono<out List<OrderItemDocument>> = Mono.just(itemsByStatus.value)
}
