/*
 * Answers GET requests by streaming all stored fixed markup documents, converting each to an item
 * and filtering them for this terminal, then returning the list with the table's last sync time.
 */
package ru.lanterix.terminal.client.api.markups

import org.springframework.http.server.reactive.ServerHttpRequest
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.database.FixedMarkupDocument
import ru.lanterix.terminal.client.database.FixedMarkupDocumentRepository
import ru.lanterix.terminal.common.DiscountsResponse

@RestController
@RequestMapping(value = ["/fixedMarkups"])
class FixedMarkupsController(
        val fixedMarkupDocumentRepository: FixedMarkupDocumentRepository,
        val replicationService: ReplicationService,
        val applicationState: ApplicationState
) {
    /**
     * Deleted markups are dropped, and an empty sale place list means the markup applies
     * everywhere; for example, places [3, 5] pass only when salePlaceId is 3 or 5.
     */
    @GetMapping
    fun fixedMarkups(request: ServerHttpRequest): Mono<DiscountsResponse> =
            fixedMarkupDocumentRepository.findAll()
                    .map(FixedMarkupDocument::toFixedMarkupItem)
                    .filter { !it.deleted && (it.salePlaces.contains(applicationState.salePlaceId) || it.salePlaces.isEmpty()) }
                    .collectList().map {
                        // The sync time is read from ReplicationService's companion table under
                        // the crm_fixedmarkup key, and an empty result still yields a response
                        // with an empty list.
                        DiscountsResponse(
                                it,
                                ReplicationService.syncTimeTable["crm_fixedmarkup"])
                    }
}
