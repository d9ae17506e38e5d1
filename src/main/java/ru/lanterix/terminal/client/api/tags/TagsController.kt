/*
 * Serves GET /tags by reading every tag document, dropping those marked deleted, converting the
 * rest to items and returning them in one TagResponse.
 */
package ru.lanterix.terminal.client.api.tags

import org.springframework.http.server.reactive.ServerHttpRequest
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController
import reactor.core.publisher.Mono
import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.database.TagDocumentRepository
import ru.lanterix.terminal.common.TagResponse

@RequestMapping("/tags")
@RestController
class TagsController(
    val tagDocumentRepository: TagDocumentRepository,
    val replicationService: ReplicationService
) {

    /**
     * The request parameter is never read, so the output depends only on the repository contents
     * and the sync table.
     */
    @GetMapping
    fun tag(request: ServerHttpRequest): Mono<TagResponse> {

        // Example: three documents with one deleted give a two-item list; if none are left,
        // collectList still emits an empty list.
        return tagDocumentRepository
            .findAll()
            .filter { !it.deleted }
            .map {
                it.toTagItem()
            }
            .collectList().map {
                // syncTime comes from the "storeitemtag" entry in the shared sync table when the
                // list completes.
                TagResponse(
                    items = it
                    , syncTime = ReplicationService.syncTimeTable["storeitemtag"]
                )
            }

    }

}
