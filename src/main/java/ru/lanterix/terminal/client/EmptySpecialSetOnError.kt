/*
 * Turns any error into one special set built from BigDecimal.ZERO, FULL_WRITEOFF and 0, so
 * downstream still receives a value rather than an error.
 */
package ru.lanterix.terminal.client

import java.math.BigDecimal

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.SpecialSetDocument
import ru.lanterix.terminal.common.BonusConditionType

internal object EmptySpecialSetOnError : (Throwable) -> Mono<out SpecialSetDocument> {
    override fun invoke(e: Throwable) = Mono.just(SpecialSetDocument(BigDecimal.ZERO, BonusConditionType.FULL_WRITEOFF, 0))
}
