/*
 * Selects the NEW items to send to the kitchen and groups copies of them by cooking place. It runs
 * CookingPlaceOrderItemsStep for each place in turn and passes the collected results, with the
 * original order list, to PrepareOrderSaveGroupsLambda. When no items qualify, the map stays empty
 * and that step receives an empty list.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.common.OrderItemStatus
import ru.lanterix.terminal.orders.PrepareOrderToKitchenRequest

internal class PrepareOrderItemsLambda(
    private val request: PrepareOrderToKitchenRequest,
    private val controller: OrdersControllerV2,
    private val tableOrderDocument: TableOrderDocument
) : (List<OrderDocumentV2>) -> Mono<out List<OrderDocumentV2>> {
    override fun invoke(orderDocumentV2List: List<OrderDocumentV2>): Mono<out List<OrderDocumentV2>> {
        val itemsToReceive = orderDocumentV2List.flatMap { it.items }.filter {
            // If selectedOrderItems or its ids are null, every NEW item qualifies; otherwise only
            // NEW items whose id is listed.
            val isSelectedNew = it.status == OrderItemStatus.NEW && (request.selectedOrderItems?.ids?.contains(it.id) ?: true)
            isSelectedNew
        }
        // an item goes to its own cooking place and to every cooking place of its modifiers
        val cookingPlaceIdsToProcess = mutableMapOf<Int, MutableList<OrderItemDocument>>()
        for (o in itemsToReceive) {
            // toSet removes repeated places. For example, an item on place 1 with modifiers on
            // places 2 and 1 yields {2, 1}, so it goes once into each list. Each list gets its own
            // copy with copied modifiers.
            for (cookingPlaceId in (o.itemModifiers.map { it.cookingPlaceId } + o.cookingPlaceId).toSet()) {
                cookingPlaceIdsToProcess.getOrPut(cookingPlaceId) { mutableListOf() }
                    .add(o.copy(itemModifiers = o.itemModifiers.map { it.copy() }))
            }
        }
        // concat subscribes to the per-place steps one after another, in the map's insertion
        // order.
        return Flux.concat(cookingPlaceIdsToProcess.map { entry ->
            Flux.fromIterable(entry.value).collectList()
                .flatMap(
                    CookingPlaceOrderItemsStep(
                        controller,
                        entry,
                        itemsToReceive,
                        request,
                        tableOrderDocument
                    )
                )
        }).collectList().flatMap(PrepareOrderSaveGroupsLambda(controller, orderDocumentV2List))
    }

}
