/*
 * Saves every organization in a response, reusing the stored document with the same id or else a
 * new one, and replies with only the non-deleted ones.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Flux
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrganizationDocument
import ru.lanterix.terminal.common.OrganizationsResponse

internal class SyncOrganizationsResponseHandler(
    private val inlineService: ReplicationService,
    private val tables: List<String>,
    private val service: ReplicationService,
) : (OrganizationsResponse) -> Mono<OrganizationsResponse> {

    override fun invoke(r: OrganizationsResponse): Mono<OrganizationsResponse> {
        val monos = r.items.map { item ->
            service.organizationDocumentRepository
                .findById(item.id)
                .switchIfEmpty(Mono.just(OrganizationDocument(item)))
                .flatMap(SaveOrganizationDocument(service, item))
                .filter(NotDeletedFilter)
                .map(ToOrganizationItem)
        }
        // Merge subscribes to all item chains at once, so reply order can differ; tables are
        // marked done only after success, also for an empty list.
        return Flux.merge(monos)
            .collectList()
            .map(WrapOrganizationsResponse)
            .doOnSuccess(OrganizationsDoneHandler(inlineService, tables))
    }

}
