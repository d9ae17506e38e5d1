/*
 * Serves GET /organizations. It streams every organization document from the repository, drops
 * those flagged deleted and converts the rest to items. It then wraps the list with the sync time
 * stored under "company_business" in ReplicationService's shared sync-time table.
 */
package ru.lanterix.terminal.client.api.organizations

import java.time.LocalDateTime

import org.springframework.http.server.reactive.ServerHttpRequest
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.database.OrganizationDocumentRepository
import ru.lanterix.terminal.common.OrganizationsResponse

@RestController
@RequestMapping("/organizations")
class OrganizationsController(
    private val organizationDocumentRepository: OrganizationDocumentRepository,
    val replicationService: ReplicationService
) {
    @GetMapping
    fun organizations(request: ServerHttpRequest): Mono<OrganizationsResponse> {
       // An empty repository still yields a response, with an empty list. The cast allows a null
       // sync time.
       return organizationDocumentRepository
                .findAll()
                .filter { !it.deleted }
                .map { it.toOrganizationItem() }
                .collectList()
                .map { OrganizationsResponse(it, ReplicationService.syncTimeTable["company_business"] as LocalDateTime?) }
    }
}
