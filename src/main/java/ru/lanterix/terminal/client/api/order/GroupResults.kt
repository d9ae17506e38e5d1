package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.KitchenDisplayDocument
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.common.OrderItemStatus

/**
 * Once every cooking place of a status group has been told of the cancellation, the group's items
 * go on to be cancelled.
 */
internal class GroupResults(
    private val group: Map.Entry<OrderItemStatus, List<OrderItemDocument>>
) : (List<KitchenDisplayDocument>) -> Mono<List<OrderItemDocument>> {
    override fun invoke(displays: List<KitchenDisplayDocument>): Mono<List<OrderItemDocument>> = Mono.just(group.value)
}
