/*
 * Creates the order documents for a table and then builds the client order from them. When the
 * request has no guestCount, one guest is used, so a null count creates documents for a single
 * guest.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderRequest
import ru.lanterix.terminal.orders.OrderV2

internal class NewOrderDocumentFunction(

    private val controller: OrdersControllerV2,
    private val orderRequest: OrderRequest

) : Function1<TableOrderDocument, Mono<OrderV2>> {

    override fun invoke(tableOrderDocument: TableOrderDocument): Mono<OrderV2> =
        controller.privateCreateEntityOrderDocuments(
            tableOrderDocument,
            orderRequest.guestCount ?: 1
        ).flatMap(
            NewOrderListFunction(
                controller,
                tableOrderDocument
            )
        )
}
