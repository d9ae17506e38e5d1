package ru.lanterix.terminal.client.api.virtualKkm

import reactor.core.publisher.Mono

import ru.lanterix.terminal.orders.OrderCounters

/**
 * Затычка для завершения потока с данными для печати X-отчёта.
 */
internal object OrderCountersToEmpty : (OrderCounters) -> Mono<out Unit> {
    /**
     * Ignores the counters and completes with no value, so downstream sees only completion.
     */
    override fun invoke(counters: OrderCounters): Mono<out Unit> {
        return Mono.empty()
    }
}
