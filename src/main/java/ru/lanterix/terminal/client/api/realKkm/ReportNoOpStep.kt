/*
 * Ignores its nullable Int input and returns an empty Mono, so nothing is emitted downstream.
 */
package ru.lanterix.terminal.client.api.realKkm

import reactor.core.publisher.Mono

internal object ReportNoOpStep : (Int?) -> Mono<out Unit> {
    override fun invoke(it: Int?) = Mono.empty<Unit>()
}
