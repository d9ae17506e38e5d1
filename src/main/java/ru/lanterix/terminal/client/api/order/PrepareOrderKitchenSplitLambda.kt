/*
 * Ignores the item list it receives and returns a Mono that completes without emitting. A flatMap
 * through it therefore contributes no element to the downstream result.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.PrepareOrderToKitchenRequest

internal class PrepareOrderKitchenSplitLambda(
    private val controller: OrdersControllerV2,
    private val entry: Map.Entry<Int, MutableList<OrderItemDocument>>,
    private val itemsToReceive: List<OrderItemDocument>,
    private val request: PrepareOrderToKitchenRequest,
    private val tableOrderDocument: TableOrderDocument
) :
    (List<OrderItemDocument>) -> Mono<Any?> {
    override fun invoke(items: List<OrderItemDocument>): Mono<Any?> {
        return Mono.empty<Any?>()
    }

}
