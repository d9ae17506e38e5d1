/*
 * Exposes the local soldout lists and pushes changes to them to the back office. Reads come
 * straight from the local repository, together with the last sync time. An update goes to the back
 * office first, and then the id it returns is saved locally, so the local copy follows the
 * server's answer. When the back office is unreachable, ServerNotAvailableException becomes a 400
 * response.
 */
package ru.lanterix.terminal.client.api.soldout

import org.springframework.http.HttpStatus
import org.springframework.http.server.reactive.ServerHttpRequest
import org.springframework.web.bind.annotation.ExceptionHandler
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.ResponseStatus
import org.springframework.web.bind.annotation.RestController

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.api.ServerNotAvailableException
import ru.lanterix.terminal.client.api.errors.CommonException
import ru.lanterix.terminal.client.database.SoldoutListDocument
import ru.lanterix.terminal.client.database.SoldoutListDocumentRepository
import ru.lanterix.terminal.common.SoldoutList
import ru.lanterix.terminal.common.SoldoutListTerminal
import ru.lanterix.terminal.common.SoldoutListTerminalResponse
import ru.lanterix.terminal.common.SoldoutListUpdateItemsRequest

@RestController
@RequestMapping("/soldout")
class SoldoutListController(val soldoutListDocumentRepository: SoldoutListDocumentRepository,
                            val replicationService: ReplicationService,
                            val applicationState: ApplicationState,
                            val backofficeWebClientService: BackofficeWebClientService) {


    @GetMapping
    fun soldoutList(request: ServerHttpRequest): Mono<SoldoutListTerminalResponse> {
        // Returns all documents, unordered. collectList emits an empty list rather than nothing,
        // so an empty store still gives a response.
        return soldoutListDocumentRepository.findAll()
                .collectList()
                .map { soldoutListDocuments ->
                    SoldoutListTerminalResponse(soldoutListDocuments.map { it.toSoldoutListTerminal() },
                            ReplicationService.syncTimeTable["soldoutlist"])
                }
    }

    @PostMapping("/{tableSchemeId}")
    fun updateItems(@PathVariable tableSchemeId: Int,
                    @RequestBody request: SoldoutListUpdateItemsRequest): Mono<SoldoutListTerminal> {
        // If a document exists for the scheme, its id and scheme are sent with the new dishes.
        // Otherwise a null id is sent. The fallback Mono is built on every call because the
        // switchIfEmpty argument is evaluated eagerly, but it is subscribed only when no document
        // is found. The saved document takes its id from the back office response and its dishes
        // from the request, replacing what was stored.
        return soldoutListDocumentRepository.findByTableSchemeId(tableSchemeId)
                .flatMap { listDocument ->
                    backofficeWebClientService.syncSoldoutItems(SoldoutList(listDocument!!.id, listDocument.tableSchemeId, request.stopListDishes))
                }
                .switchIfEmpty(backofficeWebClientService.syncSoldoutItems(SoldoutList(null, tableSchemeId, request.stopListDishes)))
                .flatMap { soldoutListResponse ->
                    soldoutListDocumentRepository.save(SoldoutListDocument(soldoutListResponse.soldoutListId, tableSchemeId, request.stopListDishes))
                }
                .map { listDocument ->
                    listDocument.toSoldoutListTerminal()
                }
    }

    /**
     * Catches only ServerNotAvailableException thrown from this controller's handlers and returns
     * the error's toMap() with status 400.
     */
    @ExceptionHandler(ServerNotAvailableException::class)
    @ResponseStatus(HttpStatus.BAD_REQUEST, reason = "ServerNotAvailableException")
    fun handleServerNotAvailableException(e: CommonException) = e.toMap()
}
