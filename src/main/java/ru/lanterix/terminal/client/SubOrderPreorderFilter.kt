/*
 * Keeps an order only when the preorder info documents linked to it pass the presence and validity
 * predicates, and then emits the order transformed by subOrderMapper. Otherwise it emits nothing.
 */
package ru.lanterix.terminal.client

import org.reactivestreams.Publisher
import ru.lanterix.terminal.client.database.OrderDocumentV2

/**
 * Функция-фильтр заказов по связанным с ними документам предзаказа.
 */
private class SubOrderPreorderFilter(
    private val service: ReplicationService,
) : (OrderDocumentV2) -> Publisher<OrderDocumentV2> {
    override fun invoke(v: OrderDocumentV2): Publisher<OrderDocumentV2> {
        // All linked preorder documents are collected into one list, so both predicates and the
        // mapper see the whole set at once.
        return service.preorderInfoDocumentRepository.findBySubOrderId(v.id)
            .collectList()
            .filter(::preorderInfoPresent)
            .filter(::preorderInfoValid)
            .map(subOrderMapper(v)::invoke)
    }
}
