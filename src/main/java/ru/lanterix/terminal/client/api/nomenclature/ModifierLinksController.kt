/*
 * Serves all stored modifier links, but only from inside the backoffice access check for
 * AccessLevel.ACTIVATED. Each document becomes its link form, and the whole set goes out with the
 * "wh_modifier_link" time from ReplicationService.syncTimeTable. Links are not filtered by
 * terminal or sale place.
 */
package ru.lanterix.terminal.client.api.nomenclature

import org.springframework.http.server.reactive.ServerHttpRequest
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

import reactor.core.publisher.Mono

import ru.lanterix.terminal.app.AccessLevel
import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.database.DishDocumentRepository
import ru.lanterix.terminal.client.database.ModifierLinkDocumentRepository
import ru.lanterix.terminal.common.ModifierLinksResponse

@RestController
@RequestMapping("/nomenclature/modifierLinks")
class ModifierLinksController(
        val modifierLinkDocumentRepository: ModifierLinkDocumentRepository,
        val dishDocumentRepository: DishDocumentRepository,
        val replicationService: ReplicationService,
        val applicationState: ApplicationState,
        val backofficeWebClientService: BackofficeWebClientService
) {
    @GetMapping
    fun modifierLinks(request: ServerHttpRequest): Mono<ModifierLinksResponse> {
        // loadItems is built inside the lambda, so the repository is queried only if and when
        // checkAccessLevel invokes this block.
        return backofficeWebClientService.checkAccessLevel(AccessLevel.ACTIVATED) {
            loadItems()
        }
    }

    private fun loadItems(): Mono<ModifierLinksResponse> {
        // findAll takes every link document. collectList waits for the stream to finish and yields
        // one list, empty when there are no documents, so the response is always a single object.
        return modifierLinkDocumentRepository.findAll()
                .map { it.toLink() }
                .collectList()
                .map { ModifierLinksResponse(it, ReplicationService.syncTimeTable["wh_modifier_link"]) }
    }
}
