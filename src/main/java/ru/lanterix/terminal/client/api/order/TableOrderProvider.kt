/*
 * Ends the payment chain: it ignores the saved order document and emits the table order given to
 * the constructor, unchanged.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument

internal class TableOrderProvider(
    val tableOrderDocument: TableOrderDocument
) : Function1<OrderDocumentV2, Mono<out TableOrderDocument>> {

    override fun invoke(orderDocumentV2: OrderDocumentV2): Mono<out TableOrderDocument> {

        return Mono.just(
            tableOrderDocument
        )
    }
}
