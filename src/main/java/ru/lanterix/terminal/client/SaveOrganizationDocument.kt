/*
 * Applies fromOrganizationItem with the bound item to an organization document, then saves the
 * result through the service's organization repository and returns the save's Mono.
 */
package ru.lanterix.terminal.client

import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.database.OrganizationDocument
import ru.lanterix.terminal.common.OrganizationItem

internal class SaveOrganizationDocument(
    private val service: ReplicationService,
    private val organizationItem: OrganizationItem
) : (OrganizationDocument) -> Mono<out OrganizationDocument> {

    override fun invoke(d: OrganizationDocument): Mono<out OrganizationDocument> {
        return service.organizationDocumentRepository.save(d.fromOrganizationItem(organizationItem))
    }

}
