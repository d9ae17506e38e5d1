/*
 * Exposes a TrueApiDocument's createTime as a single-value Mono, so this object fits anywhere a
 * (TrueApiDocument) -> Mono<LocalDateTime> function is expected.
 */
package ru.lanterix.terminal.client.marking

import java.time.LocalDateTime

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.database.TrueApiDocument

internal object LastTrueApiDocumentCreateTimeMapper : (TrueApiDocument) -> Mono<LocalDateTime> {
    override fun invoke(trueApiDocument: TrueApiDocument): Mono<LocalDateTime> {
        // The value is read once, when invoke runs.
        return Mono.just(trueApiDocument.createTime)
    }
}
