/*
 * Appends copies of the moving items to the target order and saves that order together with the
 * source orders. For example, target guestIdxes [3] gives every copy guestIdx 3.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderItemDocument

internal class MoveItemsCopyFunction(

    private val itemsToMove: List<OrderItemDocument>,
    private val controller: OrdersControllerV2,
    private val orderDocumentV2ListWithMovingDishes: List<OrderDocumentV2>

) : Function1<OrderDocumentV2, Mono<List<OrderDocumentV2>>> {

    /**
     * The target order's items list is changed in place, and an empty guestIdxes makes first()
     * throw before anything is saved.
     */
    override fun invoke(order: OrderDocumentV2): Mono<List<OrderDocumentV2>> =
        order.guestIdxes.first().toInt().also { intValue ->

            order.items.addAll(
                itemsToMove.map { item ->

                    item.copy(guestIdx = intValue)
                }
            )
        }.let {

            // A single saveAll writes the target first and then the source orders, and the Mono
            // emits every saved document as one list.
            controller.orderDocumentV2Repository.saveAll(listOf(order) + orderDocumentV2ListWithMovingDishes).collectList()
        }
}
