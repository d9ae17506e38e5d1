package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.common.ModifierLinksResponse

/**
 * Merges the received modifier links with the stored ones and marks the tables as replicated.
 */
class SyncModifierLinksHandler(
    private val service: ReplicationService,
    private val tables: List<*>,
    private val outerService: ReplicationService
) : Function1<ModifierLinksResponse, Mono<*>> {
    override fun invoke(response: ModifierLinksResponse): Mono<*> {
        // All stored links are loaded first so the mapper can merge them with the response; tables
        // are marked done only after that succeeds.
        return outerService.modifierLinkDocumentRepository.findAll()
            .collectList().flatMap(SyncModifierLinksMapper(response, outerService))
            .doOnSuccess(SyncModifierLinksDoneCallback(service, tables))
    }
}
