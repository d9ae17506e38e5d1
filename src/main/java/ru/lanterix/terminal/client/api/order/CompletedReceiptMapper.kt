/*
 * Attaches the current shift ids to a completed table order and runs its non-removed order
 * documents through the shift counter, then emits the same table order; other statuses pass
 * through untouched.
 */
package ru.lanterix.terminal.client.api.order

import kotlin.jvm.internal.Ref

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.OrderDocumentV2
import ru.lanterix.terminal.client.database.TableOrderDocument
import ru.lanterix.terminal.orders.OrderStatus

private class CompletedReceiptMapper(
    private val controller: OrdersControllerV2,
    private val lastShiftDocumentIdCounter: Ref.ObjectRef<String>,
    private val lastShiftIdCounter: Ref.ObjectRef<String>
) : (TableOrderDocument) -> Mono<out TableOrderDocument> {
    override fun invoke(document: TableOrderDocument): Mono<out TableOrderDocument> {
        if (document.status != OrderStatus.COMPLETED) return Mono.just(document)
        return controller.orderDocumentV2Repository
            .findByTableOrderDocumentIdAndRemovedFalse(document.id)
            .collectList()
            .flatMap { orderDocument ->
                controller.shiftManagerService.processOrderInShiftCounter(orderDocument, document.apply {
                    // The refs are read when this step runs, not at construction, so later updates
                    // to them are picked up.
                    shiftDocumentId = lastShiftDocumentIdCounter.element
                    shiftId = lastShiftIdCounter.element
                })
            }
            .map { document }
    }
}
