/*
 * Maps any Boolean, true or false, to an empty Mono of OrderV2, so a chain using it ends without
 * emitting an order.
 */
package ru.lanterix.terminal.client.api.order

import reactor.core.publisher.Mono
import ru.lanterix.terminal.orders.OrderV2

private object DeleteCurrentOrderEmpty : (Boolean) -> Mono<out OrderV2> {
    override fun invoke(p1: Boolean): Mono<out OrderV2> {
        return Mono.empty<OrderV2>()
    }
}
