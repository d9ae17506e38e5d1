/*
 * Replaces any error with an empty organizations response; the throwable is dropped, so callers
 * receive zero organizations.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.OrganizationsResponse

class OrganizationsFallback : (Throwable) -> Mono<out OrganizationsResponse> {
    override fun invoke(p1: Throwable): Mono<out OrganizationsResponse> =
        Mono.just(OrganizationsResponse(emptyList()))
}
