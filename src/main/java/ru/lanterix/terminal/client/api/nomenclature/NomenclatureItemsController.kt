/*
 * Serves GET /nomenclature/items through the activated wrapper inherited from
 * BackOfficeAccessController. It loads this terminal's non-deleted dishes and dish groups,
 * converts both to client items, and returns them in one response together with the terminal id
 * and a sync time. While streaming dishes it also records each dish's image URL under its image id
 * in the image path manager's map.
 */
package ru.lanterix.terminal.client.api.nomenclature

import org.springframework.http.server.reactive.ServerHttpRequest
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.ApplicationState
import ru.lanterix.terminal.client.BackofficeWebClientService
import ru.lanterix.terminal.client.ImagePathManagerService
import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.api.BackOfficeAccessController
import ru.lanterix.terminal.client.api.nomenclature.models.NomenclatureItemClient
import ru.lanterix.terminal.client.api.nomenclature.models.NomenclatureItemsClientResponse
import ru.lanterix.terminal.client.database.DishDocumentRepository
import ru.lanterix.terminal.client.database.DishGroupDocumentRepository

@RestController
@RequestMapping("/nomenclature/items")
class NomenclatureItemsController(
    val dishDocumentRepository: DishDocumentRepository,
    val dishGroupDocumentRepository: DishGroupDocumentRepository,
    val applicationState: ApplicationState,
    val imagePathManagerService: ImagePathManagerService,
    backofficeWebClientService: BackofficeWebClientService,
) : BackOfficeAccessController(backofficeWebClientService) {

    @GetMapping
    fun items(request: ServerHttpRequest): Mono<NomenclatureItemsClientResponse> {
        return activated {
            // terminalId is non-null-asserted here and twice more below, so the request fails with
            // a NullPointerException if the application state has no terminal id yet.
            dishDocumentRepository.findAllByTerminalId(applicationState.terminalId!!)
                .filter { doc ->
                    !doc.deleted
                }
                .map { dishDoc ->
                    // Remember the image URL for the image id
                    dishDoc.imageId?.let { id ->
                        dishDoc.imageUrl?.let { path ->
                            imagePathManagerService.imageMap[id] = path
                        }
                    }
                    // The document passes through unchanged because this step exists only for the
                    // image-map side effect, and a dish missing either its image id or its URL
                    // leaves the map untouched.
                    dishDoc
                }
                .map<NomenclatureItemClient> { dishDoc -> dishDoc.toItemClient() }
                .mergeWith(
                    dishGroupDocumentRepository.findAllByTerminalId(applicationState.terminalId!!)
                        .filter { doc -> !doc.deleted }
                        .map { groupItemDocument -> groupItemDocument.toGroupClient() }
                )
                .collectList()
                .map {
                    // mergeWith interleaves dishes and groups as each source emits, so their order
                    // within items is not fixed. syncTime is whatever the shared table holds under
                    // the key storeitem.
                    NomenclatureItemsClientResponse(
                        terminalId = applicationState.terminalId!!,
                        items = it,
                        syncTime = ReplicationService.syncTimeTable["storeitem"]
                    )
                }
        }
    }
}
