/*
 * Reconciles stored modifier links with a received response: every received entry is saved, and
 * stored documents whose id is absent from the response are deleted. It is applied as a Reactor
 * function to the currently stored documents. Saves finish before deletions start, and the emitted
 * response is built from the documents passed in.
 */
package ru.lanterix.terminal.client

import java.util.function.Function
import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.ModifierLinkDocument
import ru.lanterix.terminal.common.ModifierLinksResponse

/**
 * Saves the received modifier links and deletes stored links whose ids are no longer in the response.
 */
internal class ModifierLinksSyncMapper(
    private val response: ModifierLinksResponse,
    private val replicatorService: ReplicationService
) : Function<List<ModifierLinkDocument>, Mono<out ModifierLinksResponse>> {
    override fun apply(linkDocumentsList: List<ModifierLinkDocument>): Mono<out ModifierLinksResponse> {
        // Flux.merge subscribes to all save calls at once, and collectList completes only when
        // every save has finished.
        val updates: Mono<List<ModifierLinkDocument>> = Flux.merge(
            response.items.map { modifierSaleLinkEntry ->
                replicatorService.modifierLinkDocumentRepository.save(
                    ModifierLinkDocument(
                        modifierSaleLinkEntry
                    )
                )
            }
        ).collectList()
        // Groups the stored documents by id and keeps only the ids missing from the response. For
        // example, stored ids 1, 2, 2, 3 with response ids 2 gives the documents with ids 1 and 3,
        // while both documents with id 2 stay.
        val oldLinksToDelete = linkDocumentsList.groupBy { it.id }.filterKeys { it !in response.items.map { link -> link.id } }
        val deletions = Flux.merge(
            oldLinksToDelete.values.flatten()
                .map { modifierSaleLinkEntry -> replicatorService.modifierLinkDocumentRepository.delete(modifierSaleLinkEntry) }

        ).collectList()
        // then subscribes to deletions only after all saves complete, so a failed save skips the
        // deletions and the error propagates. The result converts the input documents with toLink,
        // not the saved ones.
        return updates.then(deletions).map { ModifierLinksResponse(linkDocumentsList.map { link -> link.toLink() }) }
    }
}
