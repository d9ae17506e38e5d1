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
        // With no terminalId the delete is skipped. listOf(null, terminalId) keeps unowned offers
        // and this terminal's. The input pair is re-emitted after the delete completes.
        return Mono
                .justOrEmpty(service.applicationState.terminalId)
                .flatMap { terminalId: String ->
                    service.onlineOfferDocumentRepository.deleteAllByOfferStatusOrOwnerRefIdNotIn(
                            OfferStatus.CLOSED, listOf(null, terminalId)
                    )
                }.then()
                .then(Mono.fromCallable { pair })
                .switchIfEmpty(Mono.just(pair))
    }
}
