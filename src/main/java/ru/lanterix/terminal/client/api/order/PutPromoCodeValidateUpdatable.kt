/*
 * Gate before promo code changes, with three outcomes.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.api.order.exceptions.OrderModificationIsLockedException
import ru.lanterix.terminal.client.database.OrderDocumentV2

object PutPromoCodeValidateUpdatable : (List<OrderDocumentV2>) -> Mono<out List<OrderDocumentV2>> {
    override fun invoke(it: List<OrderDocumentV2>): Mono<out List<OrderDocumentV2>> =
        if (it.isEmpty()) {
            Mono.empty()
        } else if (it.any { document -> !document.updatable }) {
            Mono.error(OrderModificationIsLockedException())
        } else {
            Mono.just(it)
        }

}
