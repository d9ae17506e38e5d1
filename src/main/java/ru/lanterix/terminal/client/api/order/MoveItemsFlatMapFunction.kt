/*
 * Moves the requested items out of the given orders and into a target order. The target is either
 * the existing non-removed order of request.targetGuestIdx on this table or one produced by
 * privateAddGuestToOrder, and MoveItemsCopyFunction then writes everything.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.order.clientmodels.MoveItemsRequest
import ru.lanterix.terminal.client.api.order.exceptions.UnknownOrderException
import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.OrderItemDocument
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class MoveItemsFlatMapFunction(

    private val request: MoveItemsRequest,
    private val controller: OrdersControllerV2,
    private val tableOrderDocument: TableOrderDocument

) : Function1<List<OrderDocumentV2>, Mono<List<OrderDocumentV2>>> {

    override fun invoke(orderDocumentV2List: List<OrderDocumentV2>): Mono<List<OrderDocumentV2>> =
        if (request.targetGuestIdx != null) {

            // The lookup matches this table and a one-element guest list. Finding nothing turns
            // into UnknownOrderException, so no save runs.
            controller.orderDocumentV2Repository.findByTableOrderDocumentIdAndGuestIdxesAndRemovedFalse(
                tableOrderDocument.id,
                listOf(request.targetGuestIdx)
            ).switchIfEmpty(
                Mono.error(UnknownOrderException())
            )

        } else {

            controller.privateAddGuestToOrder(tableOrderDocument)

        }.run {

            // Items are removed and collected as soon as invoke runs, before the target Mono
            // resolves. For example, request ids [a, b], order one [a, c] and order two [b] leave
            // [c] and [] in the orders and collect [a, b]. If the target lookup fails, the source
            // orders stay changed in memory but are never saved.
            ArrayList<OrderItemDocument>().also { itemsToMove ->

                orderDocumentV2List.forEach { order ->

                    order.items.removeIf(
                        MoveItemsContainsFunction(
                            request,
                            itemsToMove
                        )
                    )
                }

            }.let { itemsToMove ->

                flatMap(
                    MoveItemsCopyFunction(
                        itemsToMove,
                        controller,
                        orderDocumentV2List
                    )
                )
            }
        }
}
