/*
 * Serves cooking places over reactive HTTP on top of the document repository. Listing streams
 * every document, drops deleted ones, sorts by id and pairs the list with a sync time read from
 * ReplicationService. Updating loads one live document, patches two fields and saves it.
 */
package ru.lanterix.terminal.client.api.cookingPlaces

import org.springframework.http.server.reactive.ServerHttpRequest
import org.springframework.web.bind.annotation.GetMapping
import org.springframework.web.bind.annotation.PathVariable
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RequestMapping
import org.springframework.web.bind.annotation.RestController

import reactor.core.publisher.Mono

import ru.lanterix.terminal.client.ReplicationService
import ru.lanterix.terminal.client.database.CookingPlaceDocumentRepository
import ru.lanterix.terminal.common.CookingPlaceItem
import ru.lanterix.terminal.common.CookingPlaceItemResponse

@RestController
@RequestMapping("/cookingPlaces")
class CookingPlacesController(
    val cookingPlaceDocumentRepository: CookingPlaceDocumentRepository,
    val replicationService: ReplicationService
) {

    @GetMapping
    fun cookingPlaces(request: ServerHttpRequest): Mono<CookingPlaceItemResponse> {
        return cookingPlaceDocumentRepository.findAll()
            .filter { it.deleted == false }
            .map { it.toCookingPlaceItem() }
            .collectSortedList(compareBy { it.id })
            .map { CookingPlaceItemResponse(it, ReplicationService.syncTimeTable["wh_cookingplace"]) }
    }

    @PostMapping("/{id}")
    fun updateCookingPlace(
        @PathVariable(name = "id") id: Int,
        @RequestBody cookingPlaceItem: CookingPlaceItem
    ): Mono<CookingPlaceItem> {
        // A missing id and a deleted document both become UnknownCookingPlaceException, so both
        // yield the same 404.
        return cookingPlaceDocumentRepository.findById(id)
            .filter { it.deleted == false }
            .switchIfEmpty(Mono.error(UnknownCookingPlaceException()))
            .flatMap { document ->
                document.kdsId = cookingPlaceItem.kdsId
                document.printSetting = cookingPlaceItem.printSetting
                cookingPlaceDocumentRepository.save(document)
            }.map { it.toCookingPlaceItem() }

    }
}
