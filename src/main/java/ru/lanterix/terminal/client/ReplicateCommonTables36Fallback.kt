/*
 * Error fallback: ignores the throwable and returns a Mono of a TemplateResponse made with its
 * no-argument constructor.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.TemplateResponse

object ReplicateCommonTables36Fallback : (Throwable?) -> Mono<out TemplateResponse?> {
    override fun invoke(e: Throwable?): Mono<out TemplateResponse?> {
        return Mono.just(TemplateResponse())
    }
}
