/*
 * Upserts each received tag by id into the tag repository, answers with the saved tags that aren't
 * deleted, then marks the tables replicated.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.TagDocument
import ru.lanterix.terminal.common.TagResponse

class SyncTagsResponseHandler(
    private val service: ReplicationService,
    private val tables: List<String>,
    private val owner: ReplicationService
) : (TagResponse) -> Mono<TagResponse> {
    override fun invoke(response: TagResponse): Mono<TagResponse> {
        // Flux.merge subscribes to all lookups and saves at once, so result order may differ from
        // item order; an empty item list still yields an empty TagResponse and marks the tables
        // done.
        return Flux
            .merge(response.items.map { item ->
                owner.tagDocumentRepository.findById(item.id)
                    .switchIfEmpty(Mono.just(TagDocument(item)))
                    .flatMap { owner.tagDocumentRepository.save(it.fromTagItem(item)) }
                    // deleted tags are stored but left out of the result
                    .filter { !it.deleted }
                    .map { it.toTagItem() }
            })
            .collectList()
            .map { TagResponse(it) }
            .doOnSuccess { service.replicateTableDone(tables) }
    }
}
