package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.OfferStatus

/**
 * Удаляем закрытые офферы и офферы, не принадлежащие текущему терминалу.
 */
internal class SyncOnlineOffersCleanup(private val service: ReplicationService) : (Pair<Int, Int>) -> Mono<Pair<Int, Int>> {

    override fun invoke(pair: Pair<Int, Int>): Mono<Pair<Int, Int>> {
        service.log.warn(
                "Cleanup offers in status CLOSED and not owned by terminal ownerRefId ..."
        )
        // With no terminalId the delete is skipped. Offers with no owner never match NOT IN, so
        // unowned offers and this terminal's are kept. The input pair is re-emitted after the delete completes.
        return Mono
                .justOrEmpty<String>(service.applicationState.terminalId)
                .flatMap { terminalId: String ->
                    service.onlineOfferDocumentRepository.deleteAllByOfferStatusOrOwnerRefIdNotIn(
                            OfferStatus.CLOSED, listOf(terminalId)
                    )
                }.then()
                .then(Mono.fromCallable { pair })
                .switchIfEmpty(Mono.just(pair))
    }
}
